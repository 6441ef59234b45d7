package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

class MyNoteConfirmListener implements DialogInterface.OnClickListener {
	final MyNoteActivity activity;

	MyNoteConfirmListener(MyNoteActivity mynoteactivity) {
		this.activity = mynoteactivity;
	}

	/**
	 * Confirming resets the note flags, then always swaps list and bottom bar for the empty view.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.noteList != null) {
			activity.resetNoteFlags();
		}
		activity.noteListContainer.setVisibility(View.GONE);
		activity.noteBottomBar.setVisibility(View.GONE);
		activity.noteEmptyView.setVisibility(View.VISIBLE);
	}
}
