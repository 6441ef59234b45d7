/*
 * Dialog button handler for MyNoteActivity whose onClick is empty, so pressing it changes nothing.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class MyNoteCloseListener implements DialogInterface.OnClickListener {
	final MyNoteActivity activity;

	MyNoteCloseListener(MyNoteActivity mynoteactivity) {
		this.activity = mynoteactivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}


}
