/*
 * Screen that offers two choices, test or practice, for one question category. onCreate reads the
 * launch extras before calling super.onCreate, so exerciseId and title are set before the base
 * class runs its setup. initData then shows the title, loads the questions whose mclassify_id
 * equals exerciseId, and lists the two choices, whose clicks go to a PracticeTypeClickListener
 * bound to this activity.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.StringListAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 《试题测试》
 */
public class Practice_Test extends BaseActivity{

	/**
	 * Extra keys; callers must use these exact constants. Only EXTRA_TEST_ID is required.
	 */
	public static String EXTRA_EXERCISE_ID = "e";
	public static String EXTRA_TITLE = "t";
	public static String EXTRA_INDEX = "i";
	public static String EXTRA_ID = "d";
	public static String EXTRA_TEST_ID = "s";

	public String exerciseId;
	public String title;
	public int index;
	public int testId;
	
	private TextView titleText;
	private  ListView listView;
	private  List<String> options;
	private StringListAdapter adapter;
	private ArrayList<DataBaseTestDB> questions;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity);
	}

	@Override
	protected void bindViews() {
		listView = (ListView) findViewById(R.id.listview);
		titleText = (TextView) findViewById(R.id.select_title);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// A missing EXTRA_TITLE leaves title null, and setText then shows empty text.
		titleText.setText(title);
		options = new ArrayList<String>();
		//查询出需要显示的试题内容
		questions = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "mclassify_id", exerciseId);
		//添加试题测试按钮的选项
		options.add("试题测试");
		// The add order fixes the positions: 0 is the test entry and 1 is the practice entry.
		options.add("试题练习");
		
		adapter = new StringListAdapter(this, options);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PracticeTypeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// A launch without EXTRA_TEST_ID fails here with an exception.
		if (!intent.hasExtra(EXTRA_TEST_ID))
			throw new IllegalArgumentException("必须传入EXTRA_TEST_ID参数");
		exerciseId = intent.getStringExtra(EXTRA_EXERCISE_ID);
		// The default 0 never applies, because the extra's presence was checked above.
		testId = intent.getIntExtra(EXTRA_TEST_ID, 0);
		index = intent.getIntExtra(EXTRA_INDEX, 0);
		title = intent.getStringExtra(EXTRA_TITLE);
		// super.onCreate runs only after every field above is filled.
		super.onCreate(savedInstanceState);
	}
}
