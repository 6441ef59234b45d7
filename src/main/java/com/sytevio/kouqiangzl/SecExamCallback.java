package com.sytevio.kouqiangzl;

import android.content.Intent;

import com.sytevio.nurseexam.activity.SecondQuestionsBank21;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.SecSimulationResponse;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Replaces the stored mock-exam papers (SecExamDB) with the server's list, then opens
 * SecondQuestionsBank21. On 4025 it opens the list on the stored rows.
 */
class SecExamCallback implements RequestCallback {

	final MainActivity2 activity;

	SecExamCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response.getRet() == BaseResponse.RET_SUCCESSED) {
			SecSimulationResponse sResponse = (SecSimulationResponse) response;
			PreferenceUtils.saveString(activity, "secExam_version", "Version",
					sResponse.getmVersion());
			DataDBHelp.clearTableData(activity, SecExamDB.class);
			DataDBHelp.addSecExamDB(activity, sResponse.getSecondLists());
		} else if (response.getRet() != 4025) {
			ToastUtils.showShort(response.getMsg());
			return;
		}
		Intent it = new Intent(activity, SecondQuestionsBank21.class);
		it.putExtra(SecondQuestionsBank21.EXTRA_TYPE, "模拟考试");
		activity.startActivity(it);
	}

	@Override
	public void onStart() {
	}
}
