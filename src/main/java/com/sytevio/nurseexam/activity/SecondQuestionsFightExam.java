/*
 * Lists SecFightExamDB papers under a heading read from extra "n". initData fills FightExamAdapter
 * and the exams list from the same table, creates the loading dialog and sets the pull labels.
 * onResume clears and rereads the table so the adapter and exams stay in the same order. A tap on
 * a state-0 paper requests it through ExamApiClient with a FightExamLoadCallback. openPayment
 * closes dialogHelper and starts Confirmpay with the four payment values.
 */
package com.sytevio.nurseexam.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.Confirmpay;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Same flow as the mock exam list but backed by SecFightExamDB; any state other than 0 goes to
 * history without a network check.
 */
public class SecondQuestionsFightExam extends BaseActivity implements AdapterView.OnItemClickListener {
	public static String EXTRA_ID = "id";
	public static String EXTRA_NAME = "n";
	private String name;
	private TextView titleText;
	private PullToRefreshListView listView;
	
	private com.sytevio.nurseexam.adpter.FightExamAdapter adapter;
	private List<SecFightExamDB> exams;
	
	com.sytevio.nurseexam.utils.PayDialog dialogHelper;
	TextView textView1;
	TextView textView2;
	ProgressDialog loadingDialog;
	
	
	//------------------------------------------------------------------------------------------------------------------
	
	//设置刷新器的提示文字
	private void setLoadingLabels() {
		// Only the start end of the pull-to-refresh list gets these labels; the texts match the
		// mock exam list.
		ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("上次更新");// 刷新时
		startLabels.setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示

	}
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity21);
	}
	
	//--------------------------------------------------------------------------------
	//开放模拟试题
	public void openExam(final int id, final String title, final SecFightExamDB exam) {
		// The load is owned by this activity, and its result is handled by FightExamLoadCallback,
		// which receives the id, the title and the stored row.
		ExamApiClient.getInstance().loadExam(this, id, new FightExamLoadCallback(this, id, title, exam));
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		// 头标题
		titleText.setText(name);
		adapter = new com.sytevio.nurseexam.adpter.FightExamAdapter(this);
		listView.setAdapter(adapter);
		exams = DataDBHelp.readAllData(this, SecFightExamDB.class);
		adapter.addAll(exams);
		adapter.notifyDataSetInvalidated();
		listView.setOnItemClickListener(this);
		// onResume dismisses this dialog and clears adapter, so initData must run before the first
		// onResume.
		loadingDialog = com.sytevio.nurseexam.utils.DialogUtils.createProgressDialog(this, "数据加载中...");
		setLoadingLabels();

	}
	

	//----------------------------------------------------------------------------
	//试题历史
	public void openRankExam(String title, int id) {
		// Writes a score-0 RankDB row for this t_id, only when a stored paper has that t_id,
		// then always opens the history screen with "s" set to 2.
		List<SecFightExamDB> tappedPapers = DataDBHelp.searchByTAllData(this, SecFightExamDB.class, "t_id", id);
		if (tappedPapers != null) {
			RankDB rank = new RankDB();
			rank.setT_id(id);
			rank.setTitle(tappedPapers.get(0).getT_tit_1());
			rank.setTitle2(tappedPapers.get(0).getT_tit_2());
			rank.setT_sco(tappedPapers.get(0).getT_sco());
			rank.setScore(0);
			
			// An empty RankDB table, or one with no row for this t_id, gets a new row; an existing
			// row for the t_id is overwritten with score 0.
			if (DataDBHelp.isEmptyForTable(this,RankDB.class)) {
				DataDBHelp.addRankDB(this, rank);
			} else {
				ArrayList<RankDB> rank0 = DataDBHelp.searchByTAllData(this,
						RankDB.class, "t_id", id);
				if (rank0 != null) {
					DataDBHelp.updateByTAllData(this, rank, "t_id", id);
				} else {
					DataDBHelp.addRankDB(this, rank);
				}
			}
		}

		Intent intent = new Intent(SecondQuestionsFightExam.this, ThirdLastExamActivity.class);	
		intent.putExtra("t", title);
		intent.putExtra("i", id);
		// Extra "s" is 2 here, while the mock exam list sends 1 to the same history screen.
		intent.putExtra("s",2);
		startActivity(intent);
	}
	
	
	//开放支付
	public void openPayment(String tg, String tc, float price, String edate) {
		Intent intent = new Intent(this, Confirmpay.class);
		intent.putExtra(Confirmpay.a, tg);
		intent.putExtra(Confirmpay.b, tc);
		intent.putExtra(Confirmpay.c, price);
		intent.putExtra(Confirmpay.d, edate);
		// dialogHelper is never assigned within this class, so it must be set elsewhere before
		// openPayment is called; it is closed before Confirmpay starts.
		dialogHelper.dismiss();
		startActivity(intent);
	}
	//--------------------------------------------------------------------------------------------------------
	
	
	@Override
	protected void bindViews() {
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		titleText = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so initData can show it as the heading.
		name = getIntent().getStringExtra(EXTRA_NAME);
		super.onCreate(savedInstanceState);
	}


	//列表选择
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Clicked positions sit one ahead of adapter indexes; for example, position 1 reads entry
		// 0 of both adapter and exams.
		int examId = adapter.idAt(position - 1);
		String title = adapter.titleAt(position - 1);
		int state = adapter.stateAt(position - 1);
		SecFightExamDB exam = new SecFightExamDB();
		exam = exams.get(position - 1);
			
		if(state==0){
			openExam(examId,title,exam);
		} else {
			openRankExam(title, examId);
		}
	}
	
	@Override
	protected void onResume() {
		// Reread each time the screen returns so that paper states changed elsewhere show up,
		// keeping exams in the adapter's order.
		adapter.clear();
		exams = DataDBHelp.readAllData(SecondQuestionsFightExam.this, SecFightExamDB.class);
		adapter.addAll(exams);
		adapter.notifyDataSetInvalidated();
		loadingDialog.dismiss();
		super.onResume();
	}
}
