/*
 * Click listener that only asks MyNoteActivity to show its confirm dialog; that dialog's buttons
 * decide what happens next.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MyNoteClickListener implements OnClickListener {
/**
 *我的笔记的点击监听
 */
	final MyNoteActivity noteActivity;

	MyNoteClickListener(MyNoteActivity activity) {
		super();
		noteActivity = activity;
	}

	@Override
	public void onClick(View v) {
		noteActivity.showConfirmDialog();
	}
}
