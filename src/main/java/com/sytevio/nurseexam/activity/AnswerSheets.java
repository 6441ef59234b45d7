/*
 * Answer card for an exercise: it loads the questions by classify id or by test id and shows each
 * as a cell in a grid. Four counters show the total, answered, not answered and correct counts.
 * onCreate reads the two ids from the intent before the base class runs, bindViews finds the
 * views, and initData queries the database, attaches the adapter and click listener and computes
 * the counts. After the default back handling, it starts ExerciseActivity again with the same ids.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.QuestionNumberAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheets extends BaseActivity {
	
	/**
	 * Intent extra keys; the exercise id is required and the test id defaults to 1.
	 */
	public static String EXTRA_EXERCISE_ID = "D";
	public static String EXTRA_PAPER_ID = "P";
	public static String EXTRA_TEST_ID = "s";

	private TextView paperNumView;
	private TextView answeredNumView;
	private TextView notAnsweredNumView;
	private TextView correctNumView;
	private GridView gridView;

	private QuestionNumberAdapter adapter;

	private List<DataBaseTestDB> questions;

	public String classifyId;
	int testId;
	List<DataBaseTestDB> testQuestions = new ArrayList<DataBaseTestDB>();
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.tcard);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// A null classify id selects the test-id query and copies its rows into a fresh list;
		// otherwise the questions come straight from the classify-id query.
		if(classifyId == null){
			testQuestions = DataDBHelp.searchByTAllData(AnswerSheets.this, DataBaseTestDB.class,
					"t_id", testId);
			questions = new ArrayList<DataBaseTestDB>();
			for(int i=0; i<testQuestions.size(); i++){
				questions.add(testQuestions.get(i));
			}
		}else{
			questions = DataDBHelp.searchByTAllData(AnswerSheets.this,
					DataBaseTestDB.class, "mclassify_id", classifyId);
		}
		
		adapter = new QuestionNumberAdapter(this, questions);
		
		// gridView and the counter views come from bindViews, so bindViews must run before
		// initData.
		gridView.setAdapter(adapter);
		adapter.addAll(questions);

		refreshStatistics();
		gridView.setOnItemClickListener(new AnswerSheetItemClickListener(this));

	}

	@Override
	protected void bindViews() {
		paperNumView = (TextView) findViewById(R.id.paperNum);
		answeredNumView = (TextView) findViewById(R.id.answeredNum);
		notAnsweredNumView = (TextView) findViewById(R.id.notansweredNum);
		correctNumView = (TextView) findViewById(R.id.correctnum);
		gridView = (GridView) findViewById(R.id.tcard_gridview);

	}

	

	public void refreshStatistics() {
		int questionNum = questions.size();
		paperNumView.setText("" + questionNum);

		// Answered and correct counts cover this card's own questions with doflag 1. For example,
		// 20 questions with 5 answered, 3 of them matching, shows 20, 5, 15 and 3.
		int answerNum = 0;
		int correct = 0;
		for (DataBaseTestDB q : questions) {
			// Comparing through Integer.valueOf(1).equals means a missing doflag simply counts as
			// unanswered instead of throwing.
			if (Integer.valueOf(1).equals(q.getDoflag())) {
				answerNum++;
				if (q.getManswer().equals(q.getQanswer())) {
					correct++;
				}
			}
		}
		answeredNumView.setText("" + answerNum);
		notAnsweredNumView.setText("" + (questionNum - answerNum));
		correctNumView.setText("" + correct);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Intent intent = new Intent(AnswerSheets.this,
				ExerciseActivity.class);
		intent.putExtra(ExerciseActivity.EXTRA_EXERCISE_ID, classifyId);
		intent.putExtra(ExerciseActivity.EXTRA_TEST_ID, testId);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Both fields are set before super.onCreate, ahead of anything it runs; initData reads
		// both.
		Intent intent = getIntent();
		// A missing exercise id throws before super.onCreate, so the screen is never built.
		if (!intent.hasExtra(EXTRA_EXERCISE_ID))
			throw new IllegalArgumentException("必须传入PARAM_EXERCISE_ID");
		classifyId = intent.getStringExtra(EXTRA_EXERCISE_ID);
		testId=intent.getIntExtra(EXTRA_TEST_ID, 1);
		super.onCreate(savedInstanceState);
	}
}
