/*
 * Click handler that closes MyNoteActivity by calling finish().
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class MyNoteBackListener implements View.OnClickListener {
	final MyNoteActivity activity;

	MyNoteBackListener(MyNoteActivity mynoteactivity) {
		this.activity = mynoteactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
