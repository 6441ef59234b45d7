/*
 * Shows one kind of stored paper record for a test id, chosen by the "s" extra, with two fixed
 * category labels passed to the adapter. onCreate reads the title, test id and type extras before
 * the base setup, and initData loads the matching rows by "t_id" and builds the adapter. Tapping
 * any row opens Practice_Test for the same test id.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ExamListAdapter2;
import com.sytevio.nurseexam.adpter.ExamPaperTitleAdapter;
import com.sytevio.nurseexam.adpter.SimulationListAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;

import java.util.ArrayList;
import java.util.List;

public class ThirdLastExamActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private TextView titleView;

	private ExamListAdapter2 examAdapter;

	private ExamPaperTitleAdapter fightAdapter;

	private SimulationListAdapter simulationAdapter;

	private List<SecExamDB> exams;

	private List<SecFightExamDB> fightExams;

	private List<SecSimulationDB> simulations;

	private String title;

	private int testId;

	private List<String> categories;

	/**
	 * Chosen by extra "s": 1 for exams, 2 for the past-exam papers, 3 for simulations. Any other
	 * value, including the default 0, sets no adapter.
	 */
	int examType;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		titleView.setText(title);

		// These two labels are given to whichever adapter is built below, as its category names.
		categories = new ArrayList<String>();
		categories.add("专业实务");
		categories.add("实践能力");

		switch (examType) {

		case 1:
			exams = DataDBHelp.searchByTAllData(this, SecExamDB.class,"t_id", testId);
			examAdapter = new ExamListAdapter2(this, categories, exams);
			listView.setAdapter(examAdapter);
			break;

		case 2:
			fightExams = DataDBHelp.searchByTAllData(this, SecFightExamDB.class, "t_id",testId);
			fightAdapter = new ExamPaperTitleAdapter(this, categories,
					fightExams);
			listView.setAdapter(fightAdapter);
			break;

		case 3:
			simulations = DataDBHelp.searchByTAllData(this, SecSimulationDB.class,"t_id", testId);
			simulationAdapter = new SimulationListAdapter(this, categories,
					simulations);
			listView.setAdapter(simulationAdapter);
			break;

		}
		// The click listener is set even when no adapter was set because the type was unknown.
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void bindViews() {
		listView = (ListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.select_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		title = intent.getStringExtra("t");
		// The test id defaults to 1 and the type to 0 when the extras are missing.
		testId = intent.getIntExtra("i", 1);
		examType = intent.getIntExtra("s", 0);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Either branch opens Practice_Test with testId as both id extras; the tapped row does not
		// change what is passed.
		if (position == 0) {
			Intent intent = new Intent(this, Practice_Test.class);
			intent.putExtra(Practice_Test.EXTRA_ID, testId);
			intent.putExtra(Practice_Test.EXTRA_TEST_ID, testId);
			startActivity(intent);
		}else{
			Intent intent = new Intent(this, Practice_Test.class);
			intent.putExtra(Practice_Test.EXTRA_ID, testId);
			intent.putExtra(Practice_Test.EXTRA_TEST_ID, testId);
			startActivity(intent);
		}
	}
}
