/*
 * Handles the server reply to a request for one mock exam's questions from SecondQuestionsBank21.
 * On success it replaces any stored DataBaseTestDB rows for that exam with the fresh questions,
 * updates the exam's SecExamDB row and opens the exam. Code 4025 opens the exam without storing
 * anything. Code 4027 builds a PayDialog from the SecExamDB record passed in, and its buttons lead
 * to PayAllClickListener or PayButtonClickListener. The loading dialog shown in onStart is
 * dismissed on every branch.
 */
package com.sytevio.nurseexam.activity;

import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.utils.PayDialog;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class ExamPayCallback implements RequestCallback {
/**
 * 模拟考试试题的监听
 */
	final SecondQuestionsBank21 bankActivity;
	private final int examId;
	private final String examTitle;

	ExamPayCallback(SecondQuestionsBank21 bank, int examId2, String examTitle2,
			SecExamDB secExamDB) {
		super();
		bankActivity = bank;
		examId = examId2;
		examTitle = examTitle2;
		examRecord = secExamDB;
	}

	/**
	 * Exam record supplied by the caller; in the 4027 branch its two title parts, price and id
	 * fill the pay dialog.
	 */
	private final SecExamDB examRecord;
	/**
	 * Set only in the 4027 branch, to the dialog's per-exam price label.
	 */
	private TextView priceView;

	@Override
	public void onStart() {
		bankActivity.loadingDialog.show();
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			QuestionsResponse r = (QuestionsResponse) resp;
			new ArrayList<TestQuestions>();
			List<TestQuestions> questions = r.getQuestions();
			if (DataDBHelp.isEmptyForTable(bankActivity, DataBaseTestDB.class)) {// 判断是否为空
				DataDBHelp.addDataBaseTest(bankActivity, questions);
				SecExamDB secExamDB = new SecExamDB();
				secExamDB.setState(examId);
				// The SecExamDB row is matched by t_id = examId, and its state is set to examId as
				// well.
				DataDBHelp.updateByTAllData(bankActivity, secExamDB,
						"t_id", examId);
				bankActivity.loadingDialog.dismiss();
				bankActivity.openRankExam(examTitle, examId);
			} else if (!DataDBHelp.isEmptyForTable(bankActivity, DataBaseTestDB.class)) {

				// 查询下载的数据存不存在
				ArrayList<DataBaseTestDB> datas = DataDBHelp.searchByTAllData(
						bankActivity, DataBaseTestDB.class,
						"t_id", examId);
				// Rows with this t_id are deleted before the insert, so a fresh download does not
				// pile on top of an earlier one.
				if (datas != null)

					DataDBHelp.deletByWhere(bankActivity,// 根据关键字删除数据
							DataBaseTestDB.class,
							"t_id", examId);

				DataDBHelp.addDataBaseTest(bankActivity, questions);
				SecExamDB secExamDB = new SecExamDB();
				secExamDB.setState(examId);
				DataDBHelp.updateByTAllData(bankActivity, secExamDB,
						"t_id", examId);
				bankActivity.loadingDialog.dismiss();
				bankActivity.openRankExam(examTitle, examId);
			}
		} else if (resp.getRet() == 4025) {
			bankActivity.loadingDialog.dismiss();
			bankActivity.openRankExam(examTitle, examId);
		} else if (resp.getRet() == 4027) {
			System.out.println("ddddddd" + examRecord);
			SecExamDB secExamDB = new SecExamDB();
			secExamDB = examRecord;
			String s_exam_1 = secExamDB.getT_tit_1();
			String s_exam_2 = secExamDB.getT_tit_2();
			float exampric = secExamDB.getT_pri();
			int s_examId = secExamDB.getT_id();
			// The dialog is kept on the activity so that PayCallback can dismiss it once an order
			// is created.
			bankActivity.dialogHelper = new PayDialog(bankActivity, R.style.MyDialog);
			bankActivity.loadingDialog.dismiss();
			bankActivity.dialogHelper.show();
			bankActivity.textView1 = (TextView) bankActivity.dialogHelper
					.findViewById(R.id.sing_price);
			priceView = (TextView) bankActivity.dialogHelper
					.findViewById(R.id.singlpay);
			// The price is a float, so it prints in Java float form: 9.9 shows as 9.9, and 10
			// shows as 10.0.
			priceView.setText(exampric + "");
			bankActivity.textView2 = (TextView) bankActivity.dialogHelper
					.findViewById(R.id.pay_all);
			bankActivity.textView2.setOnClickListener(new PayAllClickListener(this));
			// The single-exam label gets this exam's id and both title parts for its own purchase
			// flow.
			bankActivity.textView1.setOnClickListener(new PayButtonClickListener(this, s_examId,s_exam_1, s_exam_2));
		} else {
			ToastUtils.showShort(resp.getMsg());
			bankActivity.loadingDialog.dismiss();
		}
	}
}
