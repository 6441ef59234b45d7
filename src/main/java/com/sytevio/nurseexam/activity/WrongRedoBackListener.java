/*
 * Click handler that closes WrongRedoActivity by calling finish().
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class WrongRedoBackListener implements View.OnClickListener {
	final WrongRedoActivity activity;

	WrongRedoBackListener(WrongRedoActivity wrongredoactivity) {
		this.activity = wrongredoactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
