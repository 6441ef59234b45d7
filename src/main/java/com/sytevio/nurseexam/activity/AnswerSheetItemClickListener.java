/*
 * Turns a tap on an answer-sheet cell into a jump back to the exercise screen: it opens
 * ExerciseActivity at the tapped question, passing the sheet's classify and test ids, and closes
 * the answer sheet.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class AnswerSheetItemClickListener implements OnItemClickListener {
/**
 * 监听答题卡的点击项
 */
	final AnswerSheets answerSheets;

	AnswerSheetItemClickListener(AnswerSheets sheets) {
		super();
		answerSheets = sheets;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println("------------------arg2" + position);

		Intent intent = new Intent(answerSheets, ExerciseActivity.class);// 设计一个Intent用于启动用户练习题activity
		intent.putExtra(ExerciseActivity.EXTRA_EXERCISE_ID,// 练习套习题测id
				answerSheets.classifyId);
		intent.putExtra(ExerciseActivity.EXTRA_TEST_ID,// 练习套测id
				answerSheets.testId);
		intent.putExtra(ExerciseActivity.EXTRA_POSITION,// 练习题的下标，用于后开后ExerciseActivity默认显示指定下标的位置
				position);
		intent.putExtra(ExerciseActivity.EXTRA_START_MODE, 1);
		answerSheets.startActivity(intent);
		// Finishing here means Back from the exercise screen does not return to this sheet.
		answerSheets.finish();
	}

}
