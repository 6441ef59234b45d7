package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class LongClickCancelListener implements DialogInterface.OnClickListener {
	final WrongRedoActivity activity;

	LongClickCancelListener(WrongRedoActivity wrongredoactivity) {
		this.activity = wrongredoactivity;
	}

	/**
	 * Cancel does nothing; the dialog closes by itself.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
