/*
 * Lists mock exam papers stored as SecExamDB rows under a heading taken from extra "t", which is
 * read in onCreate before super.onCreate. initData builds the adapter from the table and creates
 * the loading dialog. onResume clears and reloads the same table each time the screen returns,
 * keeping exams and the adapter in the same row order. A tap either requests the paper through
 * ExamApiClient.loadExam with an ExamPayCallback or, offline for a paper whose state is not 0,
 * records a score-0 rank row and opens the history screen. openPayment starts Confirmpay with four
 * extras.
 */
package com.sytevio.nurseexam.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.Confirmpay;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ExamListAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

//模拟考试
public class SecondQuestionsBank21 extends BaseActivity implements AdapterView.OnItemClickListener {
	public static String EXTRA_ID = "id";
	public static String EXTRA_TYPE = "t";
	private String title;
	private TextView titleText;
	private PullToRefreshListView listView;
	private ExamListAdapter adapter;
	private static int mode = 0;
	private List<SecExamDB> exams;
	
	com.sytevio.nurseexam.utils.PayDialog dialogHelper;
	TextView textView1;
	TextView textView2;
	ProgressDialog loadingDialog;
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity21);
	}
	
	//--------------------------------------------------------------------------------
	//开放模拟试题
	public void openExam(final int id, final String title, final SecExamDB exam) {
        List<DataBaseTestDB> quest;
        quest = DataDBHelp.searchByTAllData(SecondQuestionsBank21.this, DataBaseTestDB.class, "t_id", id);
    	// The request is owned by this activity, and the callback receives the paper id, the title
    	// and the stored row, so the outcome of the load is handled there rather than here.
    	ExamApiClient.getInstance().loadExam(this, id, new ExamPayCallback(this,id,title,exam));	
        
	}
	
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		// 头标题
		titleText.setText(title);
		adapter = new ExamListAdapter(this);
		listView.setAdapter(adapter);
		exams = DataDBHelp.readAllData(this, SecExamDB.class);
		adapter.addAll(exams);
		listView.setOnItemClickListener(this);
		// onResume dismisses this dialog and refills adapter, so both must already exist; initData
		// has to run before the first onResume.
		loadingDialog = DialogUtils.createProgressDialog(this, "数据加载中...");
		setLoadingLabels();

	}
	

	//----------------------------------------------------------------------------
	//试题历史
	public void openRankExam(String title, int id) {
		List<SecExamDB> tappedPapers = DataDBHelp.searchByTAllData(this, SecExamDB.class, "t_id", id);
		if (tappedPapers != null) {
			RankDB rank = new RankDB();
			rank.setT_id(id);
			rank.setTitle(tappedPapers.get(0).getT_tit_1());
			rank.setTitle2(tappedPapers.get(0).getT_tit_2());
			rank.setT_sco(tappedPapers.get(0).getT_sco());
			rank.setScore(0);
			// Insert or update by t_id. An empty table, or one with no row for this t_id, gets a
			// new row; an existing row is overwritten with score 0 and the current titles.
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
		Intent intent = new Intent(SecondQuestionsBank21.this, ThirdLastExamActivity.class);
		intent.putExtra("t", title);
		intent.putExtra("i", id);
		// Extra "s" is 1 from this list; the fight exam list sends 2 to the same screen.
		intent.putExtra("s", 1);
		startActivity(intent);
	}
	
	//开放支付
		public void openPayment(String tg, String tc, float price, String edate) {
			Intent intent = new Intent(this, Confirmpay.class);
			intent.putExtra(Confirmpay.a, tg);
			intent.putExtra(Confirmpay.b, tc);
			intent.putExtra(Confirmpay.c, price);
			intent.putExtra(Confirmpay.d, edate);
			startActivity(intent);
		}
	//--------------------------------------------------------------------------------------------------------
	
	
	@Override
	protected void bindViews() {
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		titleText = (TextView) findViewById(R.id.title);
	}

	/**
	 * Only the pull-from-start end of the list gets these labels.
	 */
	public void setLoadingLabels() {
		ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("上次更新");// 刷新时
		startLabels.setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getIntent().getStringExtra(EXTRA_TYPE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position - 1 maps the clicked list position to the adapter index; for example, position
		// 3 reads entry 2 of both adapter and exams.
		int examId = adapter.idAt(position - 1);
		String title = adapter.titleAt(position - 1);
		int state = adapter.stateAt(position - 1);
		SecExamDB exam = new SecExamDB();
		// Indexes exams with the same offset as the adapter; this holds only while both come from
		// the same readAllData result, as in initData and onResume.
		exam = exams.get(position - 1);
		// State 0 always goes to the network load, even offline. Any other state loads when a
		// network is available and otherwise opens history.
		if (state == 0) {
				openExam(examId,title,exam);				
		} else {
			if(isNetworkAvailable()){
				openExam(examId,title,exam);
			}else{
		 		openRankExam(title, examId);
			}
		}
	}
	
	@Override
	protected void onResume() {
		// Cleared and reread from the database so that rows changed while another screen was on
		// top show up, and so that exams stays aligned with the adapter.
		adapter.clear();
		exams = DataDBHelp.readAllData(SecondQuestionsBank21.this, SecExamDB.class);
		adapter.addAll(exams);
		adapter.notifyDataSetChanged();
		loadingDialog.dismiss();
		super.onResume();
	}
}
