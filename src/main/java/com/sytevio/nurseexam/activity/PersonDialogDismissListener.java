package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

/**
 * Holds a PersonActivity reference but has an empty onClick, so a dialog button using it just lets
 * the dialog dismiss itself.
 */
class PersonDialogDismissListener implements DialogInterface.OnClickListener {
/**
 * 对话框的监听
 */
	final PersonActivity personActivity;

	PersonDialogDismissListener(PersonActivity personActivity2) {
		super();
		personActivity = personActivity2;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
