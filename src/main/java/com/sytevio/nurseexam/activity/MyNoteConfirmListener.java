/*
 * Confirms clearing all notes. It calls clearNotes only when notes is non-null, then hides the
 * list and bottom bar and shows the empty layout either way.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

class MyNoteConfirmListener implements DialogInterface.OnClickListener {
	final MyNoteActivity activity;

	MyNoteConfirmListener(MyNoteActivity mynoteactivity) {
		this.activity = mynoteactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.notes != null) {
			activity.clearNotes();
		}
		activity.listContainer.setVisibility(View.GONE);
		activity.bottomLayout.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
