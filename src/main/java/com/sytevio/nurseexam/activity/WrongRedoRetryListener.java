/*
 * Click handler that asks WrongRedoActivity to show its clear dialog rather than clearing anything
 * itself.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class WrongRedoRetryListener implements View.OnClickListener {
	final WrongRedoActivity activity;

	WrongRedoRetryListener(WrongRedoActivity wrongredoactivity) {
		this.activity = wrongredoactivity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearDialog();
	}
}
