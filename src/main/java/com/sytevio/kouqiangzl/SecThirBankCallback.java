/*
 * Handles the question-bank list reply. When the reply carries lists and a success code, the
 * version goes to the activity's freeVersion and the "secThr_version" preference. The
 * SecThirBankDB table is then replaced by the lists, and SecondQuestionsBank2 opens with id
 * "111011". No lists with code 4048 opens the activity's pay dialog, and code 4025 opens the bank
 * screen on the rows already stored. Any other reply shows its message.
 */
package com.sytevio.kouqiangzl;

import android.content.Intent;

import com.sytevio.nurseexam.activity.SecondQuestionsBank2;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.SecThirBankResponse;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

class SecThirBankCallback implements RequestCallback {
	final MainActivity2 activity;

	SecThirBankCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseResponse response) {
		SecThirBankResponse responses = (SecThirBankResponse) response;
		// A reply with null lists never counts as success, whatever its code.
		if (responses.getSecondaryLIsts() != null
				&& response.getRet() == BaseResponse.RET_SUCCESSED) {
			activity.freeVersion = responses.getmVersion();
			PreferenceUtils.saveString(activity, "secThr_version",
					"Version", activity.freeVersion);
			if (DataDBHelp.isEmptyForTable(activity, SecThirBankDB.class)) {
				DataDBHelp.addSecThirDb(activity,
						responses.getSecondaryLIsts());
			} else {
				// Clearing before the insert leaves the table holding only the lists from this
				// reply.
				DataDBHelp.clearTableData(activity, SecThirBankDB.class);
				DataDBHelp.addSecThirDb(activity,
						responses.getSecondaryLIsts());
			}
			Intent it = new Intent(activity, SecondQuestionsBank2.class);
			it.putExtra(SecondQuestionsBank2.PARAM_ID, "111011");
			activity.startActivity(it);
		} else {
			if (responses.getSecondaryLIsts() == null
					&& response.getRet() == 4048) {
				activity.showPayDialog();
			} else {
				if (response.getRet() == 4025) {
					Intent it = new Intent(activity, SecondQuestionsBank2.class);
					it.putExtra(SecondQuestionsBank2.PARAM_ID, "111011");
					activity.startActivity(it);
				} else {
					ToastUtils.showShort(responses.getMsg());
				}
			}
		}
	}

	@Override
	public void onStart() {
	}
}
