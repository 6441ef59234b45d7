/*
 * Dialog button handler for MyNoteActivity with an empty onClick, so pressing it changes nothing.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class MyNoteCancelListener implements DialogInterface.OnClickListener {
	final MyNoteActivity activity;

	MyNoteCancelListener(MyNoteActivity mynoteactivity) {
		this.activity = mynoteactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
