/*
 * Handles the reply to a question-bank load on the third-level bank screen. On success it stores
 * the questions, records the bank id and the server's version on the SecThirBankDB row, and opens
 * ExercisePracActivity with the bank id. Return code 4025 opens practice without storing anything.
 * Any other code shows the server message. This callback has no pay branch.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

class ThirdBankLoadCallback implements RequestCallback {

	final ThirdQuestionBank activity;
	/**
	 * Kept as a string and used three ways: as the mclassify_id filter when deleting, as the
	 * d_s_id key when updating, and as the intent extra.
	 */
	private final String bankId;

	ThirdBankLoadCallback(ThirdQuestionBank activity, String bankId) {
		this.activity = activity;
		this.bankId = bankId;
	}

	@Override
	public void onStart() {
		// Shown when the request starts. Each branch of onResult dismisses it.
		activity.loadingDialog.show();
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null && response.getRet() == BaseResponse.RET_SUCCESSED) {
			QuestionsResponse questionsResponse = (QuestionsResponse) response;
			List<TestQuestions> questions = questionsResponse.getQuestions();
			// Both branches store the list and update the record. The non-empty case first deletes
			// rows whose mclassify_id equals bankId.
			if (DataDBHelp.isEmptyForTable(activity, DataBaseTestDB.class)) {
				DataDBHelp.addDataBaseTest(activity, questions);
				SecThirBankDB record = new SecThirBankDB();
				record.setState(bankId);
				// The version from the reply is saved with the state, so the row records which
				// question version was downloaded.
				record.setQuestionupdate(questionsResponse.getmVersion());
				// Rows are matched on d_s_id here, while the question table is matched on
				// mclassify_id.
				DataDBHelp.updateByTAllData(activity, record, "d_s_id", bankId);
				activity.loadingDialog.dismiss();
				Intent intent = new Intent(activity, ExercisePracActivity.class);
				// The practice activity reads the bank id from EXTRA_EXERCISE_ID.
				intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, bankId);
				activity.startActivity(intent);
			} else if (!DataDBHelp.isEmptyForTable(activity, DataBaseTestDB.class)) {
				// Removing the bank's previous rows first keeps an earlier download for the same
				// mclassify_id from staying alongside the new list.
				if (DataDBHelp.searchByTAllData(activity, DataBaseTestDB.class, "mclassify_id", bankId) != null) {
					DataDBHelp.deletByWhere(activity, DataBaseTestDB.class, "mclassify_id", bankId);
				}
				DataDBHelp.addDataBaseTest(activity, questions);
				SecThirBankDB record = new SecThirBankDB();
				record.setState(bankId);
				record.setQuestionupdate(questionsResponse.getmVersion());
				DataDBHelp.updateByTAllData(activity, record, "d_s_id", bankId);
				activity.loadingDialog.dismiss();
				Intent intent = new Intent(activity, ExercisePracActivity.class);
				intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, bankId);
				activity.startActivity(intent);
			}
		} else if (response.getRet() == 4025) {
			activity.loadingDialog.dismiss();
			Intent intent = new Intent(activity, ExercisePracActivity.class);
			intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, bankId);
			activity.startActivity(intent);
		} else {
			ToastUtils.showShort(response.getMsg());
			activity.loadingDialog.dismiss();
		}
	}
}
