/*
 * Handles the reply to a question-bank download for one classification from SecondQuestionsBank2.
 * On success it stores the questions in DataBaseTestDB, first deleting earlier rows with the same
 * mclassify_id when the table is not empty. It then records the state and the response version in
 * the matching SecThirBankDB row and opens ExercisePracActivity for that classification. Code 4025
 * opens the practice screen without storing; any other code shows the server message.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class QuestionsBankCallback implements RequestCallback {
	/**
	 * 题库试题的监听
	 */
	final SecondQuestionsBank2 bankActivity;
	/**
	 * The classification id serves as the question key (mclassify_id), as the bank row key
	 * (d_s_id) and as the exercise id extra.
	 */
	private final String classifyId;

	QuestionsBankCallback(SecondQuestionsBank2 bank, String string) {
		super();
		bankActivity = bank;
		classifyId = string;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			// 练习试题请求成功后执行
			QuestionsResponse r = (QuestionsResponse) resp;
			List<TestQuestions> questions = r.getQuestions();
			// With an empty table there is nothing to delete, so this branch goes straight to the
			// insert.
			if (DataDBHelp.isEmptyForTable(bankActivity, DataBaseTestDB.class)) {// 判断题库表是否为空
				DataDBHelp.addDataBaseTest(bankActivity, questions);// 给试题表插入数据
				SecThirBankDB secThirBankDB = new SecThirBankDB();
				secThirBankDB.setState(classifyId);
				secThirBankDB.setQuestionupdate(r.getmVersion());
				DataDBHelp.updateByTAllData(bankActivity, secThirBankDB,
						"d_s_id", classifyId);
				Intent intent = new Intent(bankActivity,
						ExercisePracActivity.class);
				intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID,
						classifyId);
				bankActivity.startActivity(intent);
			} else if (!DataDBHelp.isEmptyForTable(bankActivity, DataBaseTestDB.class)) {// 题库表不为空时

				// 查询下载的数据存不存在
				ArrayList<DataBaseTestDB> datas = DataDBHelp
						.searchByTAllData(bankActivity, DataBaseTestDB.class,
								"mclassify_id", classifyId);
				// Old rows for this classification are removed before the insert so a re-download
				// does not duplicate them; rows of other classifications stay.
				if (datas != null)

					DataDBHelp.deletByWhere(bankActivity,
							DataBaseTestDB.class,
							"mclassify_id", classifyId);

				DataDBHelp.addDataBaseTest(bankActivity, questions);
				SecThirBankDB secThirBankDB = new SecThirBankDB();
				secThirBankDB.setState(classifyId);
				secThirBankDB.setQuestionupdate(r.getmVersion());
				DataDBHelp.updateByTAllData(bankActivity, secThirBankDB,
						"d_s_id", classifyId);
				Intent intent = new Intent(bankActivity,
						ExercisePracActivity.class);
				intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID,
						classifyId);
				bankActivity.startActivity(intent);
			}
		} else if (resp.getRet() == 4025) {// 直接传id过去
			Intent intent = new Intent(bankActivity, ExercisePracActivity.class);
			intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, classifyId);
			bankActivity.startActivity(intent);
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}
}
