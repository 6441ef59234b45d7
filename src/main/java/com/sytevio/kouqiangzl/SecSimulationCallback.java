/*
 * Handles the reply for a simulation paper. On success it stores the version under
 * "secPast_version", replaces all SecSimulationDB rows with the returned lists and opens
 * SecondQuestionsSimulation titled with the paper id. Code 4025 shows its message but still opens
 * the screen, leaving the table as it was. Any other failure only shows the message.
 */
package com.sytevio.kouqiangzl;

import android.content.Intent;

import com.sytevio.nurseexam.activity.SecondQuestionsSimulation;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.SecSimulationResponse;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

class SecSimulationCallback implements RequestCallback {

	final MainActivity2 activity;

	/**
	 * Passed unchanged to the simulation screen as its title extra in every branch that opens it.
	 */
	private final String paperId;

	SecSimulationCallback(MainActivity2 activity, String paperId) {
		this.activity = activity;
		this.paperId = paperId;
	}

	@Override
	public void onResult(BaseResponse response) {

		if (response != null
				&& response.getRet() == BaseResponse.RET_SUCCESSED) {
			SecSimulationResponse sResponse = (SecSimulationResponse) response;
			PreferenceUtils.saveString(
					activity,
					"secPast_version",
					"Version", sResponse.getmVersion());
			// Both branches end the same way; the non-empty branch clears the whole table first,
			// so rows from an earlier paper don't stay alongside the new ones.
			if (DataDBHelp.isEmptyForTable(activity, SecSimulationDB.class)) {
				DataDBHelp.addSecSimulationDB(activity,
						sResponse.getSecondLists());
				Intent it = new Intent(activity,
						SecondQuestionsSimulation.class);
				it.putExtra(SecondQuestionsSimulation.TITLE_KEY, paperId);
				activity.startActivity(it);
			} else {
				DataDBHelp.clearTableData(activity, SecSimulationDB.class);
				DataDBHelp.addSecSimulationDB(activity,
						sResponse.getSecondLists());
				Intent it = new Intent(activity,
						SecondQuestionsSimulation.class);
				it.putExtra(SecondQuestionsSimulation.TITLE_KEY, paperId);
				activity.startActivity(it);
			}

		} else {
			if (response.getRet() == 4025) {
				ToastUtils.showShort(response.getMsg());
				Intent it = new Intent(activity,
						SecondQuestionsSimulation.class);
				it.putExtra(SecondQuestionsSimulation.TITLE_KEY, paperId);
				activity.startActivity(it);
			} else {
				ToastUtils.showShort(response.getMsg());
			}
		}

	}

	@Override
	public void onStart() {

	}
}
