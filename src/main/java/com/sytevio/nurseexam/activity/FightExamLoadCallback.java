/*
 * Handles the reply to a request for one ranked exam's questions. On success it stores the
 * questions in the DataBaseTestDB table, updates the matching SecFightExamDB row, and opens the
 * exam. Return code 4025 opens the exam without storing anything. Code 4027 builds a PayDialog
 * from the saved exam record and wires the single-pay and VIP-pay listeners, which reach back to
 * the activity through this callback's exam field. Any other code shows the server message.
 */
package com.sytevio.nurseexam.activity;

import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;
import com.sytevio.nurseexam.utils.PayDialog;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class FightExamLoadCallback implements RequestCallback {

	final SecondQuestionsFightExam exam;
	/**
	 * The id is used as the t_id filter for stored questions, as the new state value, and as the
	 * key passed to openRankExam.
	 */
	private final int examId;
	private final String title;
	/**
	 * Supplies the titles, price and id shown and used by the pay dialog in the 4027 branch.
	 */
	private final SecFightExamDB examRecord;
	private TextView priceView;

	FightExamLoadCallback(SecondQuestionsFightExam exam, int id, String title, SecFightExamDB record) {
		this.exam = exam;
		this.examId = id;
		this.title = title;
		this.examRecord = record;
	}

	@Override
	public void onStart() {
		// Shown when the request starts. Each branch of onResult dismisses it.
		exam.loadingDialog.show();
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null && response.getRet() == BaseResponse.RET_SUCCESSED) {
			QuestionsResponse questionsResponse = (QuestionsResponse) response;
			List<TestQuestions> questions = new ArrayList<TestQuestions>();
			questions = questionsResponse.getQuestions();
			// The two branches differ only in that the non-empty case first removes rows whose
			// t_id equals examId. An empty table has none to remove.
			if (DataDBHelp.isEmptyForTable(exam, DataBaseTestDB.class)) {
				DataDBHelp.addDataBaseTest(exam, questions);
				SecFightExamDB record = new SecFightExamDB();
				// A fresh record with only state set to examId goes to updateByTAllData for rows
				// where t_id equals examId.
				record.setState(examId);
				DataDBHelp.updateByTAllData(exam, record, "t_id", examId);
				exam.loadingDialog.dismiss();
				exam.openRankExam(title, examId);
			} else if (!DataDBHelp.isEmptyForTable(exam, DataBaseTestDB.class)) {
				// Old rows for this exam are removed before the new list is added, so the table is
				// not left holding an earlier download for the same t_id.
				if(DataDBHelp.searchByTAllData(exam, DataBaseTestDB.class, "t_id", examId)!=null){
					DataDBHelp.deletByWhere(exam, DataBaseTestDB.class, "t_id", examId);
				}
				DataDBHelp.addDataBaseTest(exam, questions);
				SecFightExamDB record = new SecFightExamDB();
				record.setState(examId);
				DataDBHelp.updateByTAllData(exam, record, "t_id", examId);
				exam.loadingDialog.dismiss();
				exam.openRankExam(title, examId);
			}
		} else if (response.getRet() == 4025) {
			// 直接进入练习页面
			exam.loadingDialog.dismiss();
			exam.openRankExam(title, examId);
		} else if (response.getRet() == 4027) {
			// 弹出支付对话框
			exam.loadingDialog.dismiss();
			SecFightExamDB record = new SecFightExamDB();
			// The freshly built object is replaced by the record passed to the constructor, and
			// the four values below come from that record.
			record = examRecord;
			String title1 = record.getT_tit_1();
			String title2 = record.getT_tit_2();
			float price = record.getT_pri();
			int id = record.getT_id();
			// A new PayDialog replaces exam.dialogHelper each time, and the pay callbacks dismiss
			// this field.
			exam.dialogHelper = new PayDialog(exam, R.style.MyDialog);
			exam.loadingDialog.dismiss();
			exam.dialogHelper.show();
			priceView = (TextView) exam.dialogHelper.findViewById(R.id.singlpay);
			// The float price is turned into text by concatenation. For example, 25.5f displays as
			// "25.5".
			priceView.setText(price + "");
			exam.textView1 = (TextView) exam.dialogHelper.findViewById(R.id.sing_price);
			exam.textView2 = (TextView) exam.dialogHelper.findViewById(R.id.pay_all);
			// pay_all starts the VIP order and sing_price starts the single-item order. Both
			// listeners keep this callback to reach the exam activity.
			exam.textView2.setOnClickListener(new VipPayClickListener(this));
			exam.textView1.setOnClickListener(new SinglePayClickListener(this, id, title1, title2));
		} else {
			// Any return code not handled above: hide the loader, then show the server's message.
			exam.loadingDialog.dismiss();
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
		}
	}
}
