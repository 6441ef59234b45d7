/*
 * Routes a tap in Practice_Test's list of practice types: the first row opens ExerciseActivity and
 * every other row opens ExercisePracActivity. Both screens receive the same test id and exercise
 * id from the activity.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PracticeTypeClickListener implements OnItemClickListener {
/**
 *练习类型的点击监听
 */
	final Practice_Test practiceTest;

	PracticeTypeClickListener(Practice_Test practice_Test) {
		super();
		practiceTest = practice_Test;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only position 0 is tied to ExerciseActivity, so inserting rows before it would change
		// which screen each row opens.
		if (position == 0) {
			Intent intent = new Intent(practiceTest, ExerciseActivity.class);
			intent.putExtra(ExerciseActivity.EXTRA_TEST_ID, practiceTest.testId);
			intent.putExtra(ExerciseActivity.EXTRA_EXERCISE_ID,
					practiceTest.exerciseId);
			practiceTest.startActivity(intent);
		} else {
			Intent intent = new Intent(practiceTest, ExercisePracActivity.class);
			intent.putExtra(ExercisePracActivity.EXTRA_TEST_ID,
					practiceTest.testId);
			intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID,
					practiceTest.exerciseId);
			practiceTest.startActivity(intent);
		}

	}

}
