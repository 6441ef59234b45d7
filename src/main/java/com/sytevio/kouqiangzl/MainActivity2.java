package com.sytevio.kouqiangzl;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import com.alipay.sdk.pay.demo.Confirmpay;
import com.sytevio.nurseexam.activity.MyRankListActivity;
import com.sytevio.nurseexam.activity.PersonActivity;
import com.sytevio.nurseexam.activity.mAboutActivity;
import com.sytevio.nurseexam.adpter.IndexGridAdapter;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.utils.PayDialog;
import com.sytevio.nurseexam.utils.PreferenceUtils;

/**
 * 主界面：首页模块网格（IndexDb），选项菜单打开个人中心、我的排名、模拟考试、历年真题和关于我们。
 */
public class MainActivity2 extends Activity {

	/** 服务器上模拟考试列表和历年真题列表的item id */
	public static final int EXAM_LIST_ID = 2, FIGHT_EXAM_LIST_ID = 3;

	/** 启动页保存首页数据之后发出的广播；主界面已经打开时收到后刷新网格 */
	public static final String ACTION_INDEX_SAVED = "com.sytevio.kouqiangzl.INDEX_SAVED";

	IndexGridAdapter adapter;
	private final IndexSavedReceiver indexReceiver = new IndexSavedReceiver(this);
	/** 题库目录的版本 */
	String freeVersion;
	PayDialog payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity2);
		GridView grid = (GridView) findViewById(R.id.main_grid);
		adapter = new IndexGridAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new MenuItemClickListener(this));
		// 免费试题
		ExamApiClient.getInstance().loadFreeQuestions(this,
				PreferenceUtils.getString(this, "Free_version", "Version"),
				new FreeVersionCallback(this));
	}

	/**
	 * 首次运行时首页数据可能在跳转之后才保存，所以每次回到前台都重新读取，并在前台时接收 ACTION_INDEX_SAVED。
	 */
	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter(ACTION_INDEX_SAVED);
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(indexReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(indexReceiver, filter);
		}
		refreshModules();
	}

	@Override
	protected void onPause() {
		unregisterReceiver(indexReceiver);
		super.onPause();
	}

	void refreshModules() {
		adapter.clear();
		adapter.addAll(DataDBHelp.readAllData(this, IndexDb.class));
	}

	/** 模拟试卷列表（首页类型16） */
	void loadDataFromServer(int itemId, String title) {
		ExamApiClient.getInstance().loadPaperList(this,
				PreferenceUtils.getString(this, "secPast_version", "Version"),
				itemId, new SecSimulationCallback(this, title));
	}

	/** 题库目录（首页类型13） */
	void loadSecThirData() {
		ExamApiClient.getInstance().loadDirectory(this,
				PreferenceUtils.getString(this, "secThr_version", "Version"),
				new SecThirBankCallback(this));
	}

	/** 只能购买vip的支付对话框 */
	void showPayDialog() {
		payDialog = new PayDialog(this, R.style.MyDialog);
		payDialog.show();
		payDialog.findViewById(R.id.pay_all).setOnClickListener(new PayClickListener(this));
		payDialog.findViewById(R.id.sing_price).setVisibility(View.GONE);
		payDialog.findViewById(R.id.singlpay).setVisibility(View.GONE);
	}

	void startPayActivity(String title, String desc, float price, String orderNo) {
		Intent intent = new Intent(this, Confirmpay.class);
		intent.putExtra(Confirmpay.a, title);
		intent.putExtra(Confirmpay.b, desc);
		intent.putExtra(Confirmpay.c, price);
		intent.putExtra(Confirmpay.d, orderNo);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_person:
			startActivity(new Intent(this, PersonActivity.class));
			return true;
		case R.id.menu_rank:
			startActivity(new Intent(this, MyRankListActivity.class));
			return true;
		case R.id.menu_exam:
			ExamApiClient.getInstance().loadPaperList(this,
					PreferenceUtils.getString(this, "secExam_version", "Version"),
					EXAM_LIST_ID, new SecExamCallback(this));
			return true;
		case R.id.menu_fight_exam:
			ExamApiClient.getInstance().loadPaperList(this,
					PreferenceUtils.getString(this, "secFhgit_version", "Version"),
					FIGHT_EXAM_LIST_ID, new SecFightExamCallback(this));
			return true;
		case R.id.menu_about:
			startActivity(new Intent(this, mAboutActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
