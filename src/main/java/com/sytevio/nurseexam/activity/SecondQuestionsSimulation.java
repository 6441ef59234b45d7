/*
 * Lists the locally stored simulation papers (SecSimulationDB rows) in a pull-to-refresh list and
 * opens one when tapped. A tap either asks ExamApiClient to load the paper's questions through
 * SimulationLoadCallback, or, when the row's state is nonzero and there is no network, writes a
 * zero-score RankDB row and opens Practice_Test directly. initData must run before onResume,
 * because onResume reuses the adapter and the loading dialog that initData creates. onResume
 * reloads the whole table each time, so returning from another screen shows fresh scores.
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
import com.sytevio.nurseexam.adpter.SimulationAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.utils.DialogUtils;
import com.sytevio.nurseexam.utils.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class SecondQuestionsSimulation extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private static int counter = 0;

	/**
	 * Intent extra key for the screen title; onCreate reads it.
	 */
	public static String TITLE_KEY = "t";

	public static String ID_KEY = "id";

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity21);
	}

	private PullToRefreshListView listView;
	private TextView titleView;

	private SimulationAdapter adapter;

	private String title;

	/**
	 * 包含有分数的仿真试卷列表
	 */
	private List<SecSimulationDB> simulations;

	/**
	 * 点击条目启动试题集
	 * 
	 * @param id
	 *            试题ID
	 * @param title
	 *            试题标题
	 * @param secSimulationDB
	 *            仿真试卷
	 */
	public void startQuestion(int id,String title,SecSimulationDB secSimulationDB) {
		List<DataBaseTestDB> dataBaseTestDBs = DataDBHelp.searchByTAllData(SecondQuestionsSimulation.this,  DataBaseTestDB.class, "t_id", id);
		ExamApiClient.getInstance().loadSimulationQuestions(SecondQuestionsSimulation.this, id,new SimulationLoadCallback(SecondQuestionsSimulation.this, id, title,secSimulationDB));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// 设置标题
		titleView.setText(title);
		
		// 创建并显示适配器数据
		adapter = new SimulationAdapter(this);
		listView.setAdapter(adapter);
		// Keeps the same list the adapter shows, so onItemClick can map a row index to its
		// SecSimulationDB.
		simulations = DataDBHelp.readAllData(this,SecSimulationDB.class);
		adapter.addAll(simulations);
		adapter.notifyDataSetInvalidated();
		
		// 设置条目点击监听
		listView.setOnItemClickListener(this);
		
		//加载页面
		loadingDialog = DialogUtils.createProgressDialog(this,"数据加载中...");
		
		initPullLabels();
	}

	private void initPullLabels() {
		// Only the top (pull-down) loading layout is labelled; the false argument leaves the
		// bottom one unchanged.
		ILoadingLayout layout = listView.getLoadingLayoutProxy(true, false);
		layout.setPullLabel("下拉刷新");
		layout.setRefreshingLabel("上次更新");
		layout.setReleaseLabel("松开刷新");
	}
	
	@Override
	protected void bindViews() {
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.title);
	}

	public boolean isNetworkAvailable() {
		// 获取网络连接管理的对象
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// A connection that is still being set up also counts as available.
		return info != null && info.isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title is read before super.onCreate so it is already set for any setup the base
		// class runs during that call.
		title = getIntent().getStringExtra(TITLE_KEY);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions from the pull-to-refresh list run one ahead of the adapter, so position 1
		// maps to adapter index 0; the same index is used for the simulations list.
		int cid = adapter.idAt(position - 1);
		String title = adapter.titleAt(position - 1);

		int cstate = adapter.stateAt(position - 1);
		SecSimulationDB secSimulationDB = new SecSimulationDB();
		secSimulationDB = simulations.get(position - 1);
		// State 0 always loads through the API; any other state loads only when online and
		// otherwise opens the practice screen straight from local data.
		if (cstate == 0) {
			startQuestion(cid, title,secSimulationDB);
		} else {
			if (isNetworkAvailable()) {
				startQuestion(cid, title,secSimulationDB);
			} else {// 没有网络,需要直接启动试卷
				startPractice(title, cid);
			}
		}
	}

	PayDialog dialog;
	TextView statusView;
	TextView infoView;

	/**
	 * 启动自由练习界面
	 * 
	 * @param title
	 *            试题标题
	 * @param id
	 *            试题ID
	 */
    public void startPractice(String title, int id) {		
		List<SecSimulationDB> db = new ArrayList<SecSimulationDB>();
		db = DataDBHelp.searchByTAllData(this, SecSimulationDB.class, "t_id",id);
		// Builds a rank entry from the first matching paper with score 0, then adds it when the
		// rank table is empty or has no row for this id, and otherwise overwrites that row.
		if(db != null){
			RankDB rankdb = new RankDB();
			rankdb.setT_id(id);
			rankdb.setTitle(db.get(0).getT_tit_1());
			rankdb.setTitle2(db.get(0).getT_tit_2());
			rankdb.setT_sco(db.get(0).getT_sco());
			rankdb.setScore(0);
			if(DataDBHelp.isEmptyForTable(this, RankDB.class)){
				DataDBHelp.addRankDB(this, rankdb);
			}else{
				ArrayList<RankDB> list = DataDBHelp.searchByTAllData(this, RankDB.class, "t_id", id);
				if(list != null){
					DataDBHelp.updateByTAllData(this, rankdb, "t_id", id);
				}else{
					DataDBHelp.addRankDB(this, rankdb);
				}
			}
		}
		Intent intent = new Intent(this, Practice_Test.class);
		intent.putExtra(Practice_Test.EXTRA_TITLE, title);
		intent.putExtra(Practice_Test.EXTRA_ID, id);
		// The same id is passed as both the id and the test id extras.
		intent.putExtra(Practice_Test.EXTRA_TEST_ID, id);
		startActivity(intent);
    }
	/**
	 * 启动支付确认界面
	 * 
	 * @param title
	 *            标题
	 * @param question_title
	 *            试题标题
	 * @param amount
	 *            金额
	 * @param info
	 *            订单信息
	 */
	public void startPayment(String title,String question_title,float amount,String info){
		Intent intent = new Intent(this, Confirmpay.class);
		// The four values go under the four Confirmpay key constants in parameter order.
		intent.putExtra(Confirmpay.a, title);
		intent.putExtra(Confirmpay.b, question_title);
		intent.putExtra(Confirmpay.c, amount);
		intent.putExtra(Confirmpay.d, info);
		// dialog must already be assigned when this runs; it is closed before the payment screen
		// starts.
		dialog.dismiss();
		startActivity(intent);
	}	
	
	ProgressDialog loadingDialog;
	
	@Override
	protected void onResume() {
		// Clears before refilling so rows are not duplicated on each return to the screen.
		adapter.clear();
		simulations = DataDBHelp.readAllData(this,SecSimulationDB.class);
		adapter.addAll(simulations);
		adapter.notifyDataSetInvalidated();
		// loadingDialog is created in initData, so this depends on initData having run first.
		loadingDialog.dismiss();
		super.onResume();
	}

}
