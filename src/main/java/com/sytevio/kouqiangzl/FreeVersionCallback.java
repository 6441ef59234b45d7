/*
 * Saves the free question set that the server returns. On success it stores the reply's version
 * under the "Free_version" preferences and writes the questions into the DataBaseTestDB table. It
 * then stamps that version as questionupdate on the SecThirBankDB row whose d_s_id is "111010". If
 * the table already holds rows, the rows with mclassify_id "111010" are deleted first, so the set
 * is replaced rather than appended. A failed reply shows its message as a toast, except for code
 * 4025, which shows nothing.
 */
package com.sytevio.kouqiangzl;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class FreeVersionCallback implements RequestCallback {

	/**
	 * Used as the Context for every preference and database call.
	 */
	final MainActivity2 activity;

	FreeVersionCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null  && response.getRet() == BaseResponse.RET_SUCCESSED) {
			QuestionsResponse responses = (QuestionsResponse) response;
			PreferenceUtils.saveString(activity,
					"Free_version", "Version",
					responses.getmVersion());
			List<TestQuestions> testQuestions = responses.getQuestions();
			// An empty table means this is the first save, so nothing needs deleting before the
			// insert.
			if (DataDBHelp.isEmptyForTable(activity, DataBaseTestDB.class)) {// 第一次保存
				DataDBHelp.addDataBaseTest(activity, testQuestions);
				SecThirBankDB bd = new SecThirBankDB();
				bd.setState("111010");
				bd.setQuestionupdate(responses.getmVersion());
				DataDBHelp.updateByTAllData(activity, bd, "d_s_id",
						"111010");
			} else {
				if (!DataDBHelp
						.isEmptyForTable(activity, DataBaseTestDB.class)) {// 之前DataBaseTestDB表中有数据
					ArrayList<DataBaseTestDB> list = DataDBHelp
							.searchByTAllData(activity, DataBaseTestDB.class,
									"mclassify_id", "111010");
					if (list != null) {
						DataDBHelp.deletByWhere(activity, DataBaseTestDB.class,
								"mclassify_id", "111010");// 删除mclassify_id="111010"的全部数据
					}
					DataDBHelp.addDataBaseTest(activity, testQuestions);
					SecThirBankDB bd = new SecThirBankDB();
					bd.setState("111010");
					bd.setQuestionupdate(responses.getmVersion());
					DataDBHelp.updateByTAllData(activity, bd,
							"d_s_id", "111010");
				}
			}
		} else {
			if(response.getRet() != 4025){
				ToastUtils.showShort(response.getMsg());
			}
		}
	}

	@Override
	public void onStart() {
	}
}
