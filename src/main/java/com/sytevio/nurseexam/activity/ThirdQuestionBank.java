/*
 * Lists the SecThirBankDB rows whose "d_f_id" matches the "d" extra, and loads a tapped row's
 * question bank. Loading sends the row's stored update marker to ExamApiClient with a
 * ThirdBankLoadCallback. When a row's id equals its state and there is no network, it opens
 * ExercisePracActivity with the local questions instead. onResume rereads the rows so changes
 * written while loading show up, and onDestroy cancels requests made for this activity.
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
import android.widget.ListView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ThirdBankAdapter2;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdQuestionBank extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Required extra naming the parent id to filter by; onCreate throws without it.
	 */
	public static String FIRST_ID_KEY = "d";
	public static String SECOND_ID_KEY = "e";
	public static String TITLE_KEY = "t";
	private ListView listView;
	private TextView titleView;
	
	private ThirdBankAdapter2 adapter;
	protected String firstId;
	private List<SecThirBankDB> items;
	public String title;
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// 设置标题
		titleView.setText(title);
		
		// 创建并显示适配器数据
		adapter = new ThirdBankAdapter2(this);
		listView.setAdapter(adapter);
		
		// 设置条目点击监听
		listView.setOnItemClickListener(this);
		
		//加载页面
		loadingDialog = DialogUtils.createProgressDialog(this,"数据加载中...");
		
		items = new ArrayList<SecThirBankDB>();
		items = DataDBHelp.searchByTAllData(this, SecThirBankDB.class, "d_f_id",firstId);
		adapter.addAll(items);
		
	}

	String questionUpdate;

	/**
	 * The marker comes from the first row whose "d_s_id" equals id; if no row is found, the field
	 * keeps its earlier value.
	 */
	public void loadQuestions(String id,String name) {
		List<SecThirBankDB> update = new ArrayList<SecThirBankDB>();
		update = DataDBHelp.searchByTAllData(this, SecThirBankDB.class,"d_s_id", id);

		if (update != null) {
			questionUpdate = update.get(0).getQuestionupdate();
		}

		// 本地没有该分类的题目时不带更新标记
		ArrayList<DataBaseTestDB> dataList = DataDBHelp
				.searchByTAllData(this, DataBaseTestDB.class, "mclassify_id", id);
		if (dataList == null) {
			questionUpdate = null;
		}
		// The name parameter is not passed on; only the marker, the id and a callback bound to
		// this activity and id are sent.
		ExamApiClient.getInstance().loadQuestionBank(this, questionUpdate, id,new ThirdBankLoadCallback(this, id));
	}

	@Override
	protected void bindViews() {
		listView = (ListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.select_title);
	}
	
	public boolean isNetworkAvailable() {
		// 获取网络连接管理的对象
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// Fails fast because every query on this screen filters by this id.
		if (!intent.hasExtra(FIRST_ID_KEY)) {
			throw new IllegalArgumentException("传入二级ID");
		}
		
		firstId = intent.getStringExtra(FIRST_ID_KEY);
		title = intent.getStringExtra(TITLE_KEY);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Cancels pending requests before destroy so callbacks do not arrive for a finished
		// activity.
		ExamApiClient.getInstance().cancelRequests(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		String cid = adapter.getDsIdAt(position);
		String cstate = adapter.getStateAt(position);
		String name = adapter.getNameAt(position);
		
		// A row whose id equals its state loads online or opens local practice when offline; any
		// other row always asks the API, whatever the network state.
		if (cid.equals(cstate)) {
			if (isNetworkAvailable()) {
				loadQuestions(cid,name);
			} else {
				Intent intent = new Intent(this, ExercisePracActivity.class);
				intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, cid);
				startActivity(intent);

			}
		} else {
			loadQuestions(cid, name);
		}
	}

	ProgressDialog loadingDialog;
	@Override
	protected void onResume() {
		// Clears first so rows are not duplicated; adapter and loadingDialog come from initData,
		// which must have run.
		adapter.clear();
		items = new ArrayList<SecThirBankDB>();
		items = DataDBHelp.searchByTAllData(this, SecThirBankDB.class, "d_f_id",firstId);
		adapter.addAll(items);
		adapter.notifyDataSetChanged();
		loadingDialog.dismiss();
		super.onResume();
	}
}
