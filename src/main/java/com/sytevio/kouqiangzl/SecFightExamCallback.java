package com.sytevio.kouqiangzl;

import android.content.Intent;

import com.sytevio.nurseexam.activity.SecondQuestionsFightExam;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.SecSimulationResponse;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Replaces the stored past-exam papers (SecFightExamDB) with the server's list, then opens
 * SecondQuestionsFightExam. On 4025 it opens the list on the stored rows.
 */
class SecFightExamCallback implements RequestCallback {

	final MainActivity2 activity;

	SecFightExamCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response.getRet() == BaseResponse.RET_SUCCESSED) {
			SecSimulationResponse sResponse = (SecSimulationResponse) response;
			PreferenceUtils.saveString(activity, "secFhgit_version", "Version",
					sResponse.getmVersion());
			DataDBHelp.clearTableData(activity, SecFightExamDB.class);
			DataDBHelp.addSecFightExamDB(activity, sResponse.getSecondLists());
		} else if (response.getRet() != 4025) {
			ToastUtils.showShort(response.getMsg());
			return;
		}
		Intent it = new Intent(activity, SecondQuestionsFightExam.class);
		it.putExtra(SecondQuestionsFightExam.EXTRA_NAME, "历年真题");
		activity.startActivity(it);
	}

	@Override
	public void onStart() {
	}
}
