/*
 * Handles the reply to a request for one simulation exam's questions. On success it stores the
 * questions in the DataBaseTestDB table, updates the matching SecSimulationDB row, and starts
 * practice. Return code 4025 starts practice without storing anything. Code 4027 opens a PayDialog
 * filled from the saved record, whose two labels start single or VIP pay orders through listeners
 * holding this callback. Any other code shows the server message.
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
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.utils.PayDialog;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class SimulationLoadCallback implements RequestCallback {

	final SecondQuestionsSimulation simulation;
	/**
	 * The id acts as the t_id filter for stored questions, as the new state value, and as the key
	 * passed to startPractice.
	 */
	private final int examId;
	private final String title;
	/**
	 * Supplies the titles, price and id that the pay dialog uses in the 4027 branch.
	 */
	private final SecSimulationDB examRecord;
	private TextView priceView;

	SimulationLoadCallback(SecondQuestionsSimulation simulation, int id, String title, SecSimulationDB record) {
		this.simulation = simulation;
		this.examId = id;
		this.title = title;
		this.examRecord = record;
	}

	@Override
	public void onStart() {
		// Shown when the request starts. Each branch of onResult dismisses it.
		simulation.loadingDialog.show();
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null && response.getRet() == BaseResponse.RET_SUCCESSED) {
			QuestionsResponse questionsResponse = (QuestionsResponse) response;
			List<TestQuestions> questions = new ArrayList<TestQuestions>();
			questions = questionsResponse.getQuestions();
			// Both branches store the new list and update the record. Only the non-empty case
			// first deletes rows whose t_id equals examId.
			if (DataDBHelp.isEmptyForTable(simulation, DataBaseTestDB.class)) {
				DataDBHelp.addDataBaseTest(simulation, questions);
				// A fresh record with only state set to examId goes to updateByTAllData for rows
				// where t_id equals examId.
				SecSimulationDB record = new SecSimulationDB();
				record.setState(examId);
				DataDBHelp.updateByTAllData(simulation, record, "t_id", examId);
				simulation.loadingDialog.dismiss();
				simulation.startPractice(title, examId);
			} else if (!DataDBHelp.isEmptyForTable(simulation, DataBaseTestDB.class)) {
				// Rows for this exam are removed before the new list is added, so an earlier
				// download for the same t_id does not remain alongside it.
				if (DataDBHelp.searchByTAllData(simulation, DataBaseTestDB.class, "t_id", examId) != null) {
					DataDBHelp.deletByWhere(simulation, DataBaseTestDB.class, "t_id", examId);
				}
				DataDBHelp.addDataBaseTest(simulation, questions);
				SecSimulationDB record = new SecSimulationDB();
				record.setState(examId);
				DataDBHelp.updateByTAllData(simulation, record, "t_id", examId);
				simulation.loadingDialog.dismiss();
				simulation.startPractice(title, examId);
			}
		} else if (response.getRet() == 4025) {
			// 直接进入练习页面
			simulation.loadingDialog.dismiss();
			simulation.startPractice(title, examId);
		} else if (response.getRet() == 4027) {
			// 弹出支付对话框
			simulation.loadingDialog.dismiss();
			SecSimulationDB record = new SecSimulationDB();
			// The freshly built object is replaced by the constructor's record, which feeds the
			// titles, price and id below.
			record = examRecord;
			String title1 = record.getT_tit_1();
			String title2 = record.getT_tit_2();
			float price = record.getT_pri();
			int id = record.getT_id();
			// The dialog is stored in simulation.dialog because the pay result callbacks dismiss
			// it through that field.
			simulation.dialog = new PayDialog(simulation, R.style.MyDialog);
			simulation.loadingDialog.dismiss();
			simulation.dialog.show();
			priceView = (TextView) simulation.dialog.findViewById(R.id.singlpay);
			// The float price is turned into text by concatenation. For example, 25.5f displays as
			// "25.5".
			priceView.setText(price + "");
			simulation.infoView = (TextView) simulation.dialog.findViewById(R.id.sing_price);
			simulation.statusView = (TextView) simulation.dialog.findViewById(R.id.pay_all);
			// statusView (pay_all) starts the VIP order and infoView (sing_price) starts the
			// single-item order.
			simulation.statusView.setOnClickListener(new SimulationVipClickListener(this));
			simulation.infoView.setOnClickListener(new SimulationSinglePayClickListener(this, id, title1, title2));
		} else {
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
			// The message is shown before the loader is hidden. Either order leaves the same end
			// state.
			simulation.loadingDialog.dismiss();
		}
	}
}
