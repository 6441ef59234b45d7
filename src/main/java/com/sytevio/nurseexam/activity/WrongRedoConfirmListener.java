/*
 * Confirms clearing the wrong-question list. It resets the wrong flags only when wrongQuestions is
 * non-null, then hides the list and bottom bar and shows the empty view in any case.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

class WrongRedoConfirmListener implements DialogInterface.OnClickListener {
	final WrongRedoActivity activity;

	WrongRedoConfirmListener(WrongRedoActivity wrongredoactivity) {
		this.activity = wrongredoactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.wrongQuestions != null) {
			activity.resetWrongFlags();
		}
		activity.noteListContainer.setVisibility(View.GONE);
		activity.noteBottomBar.setVisibility(View.GONE);
		activity.noteEmptyView.setVisibility(View.VISIBLE);
	}
}
