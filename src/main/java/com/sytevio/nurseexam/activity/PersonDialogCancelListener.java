/*
 * Dialog button listener for PersonActivity whose click does nothing, so the button only closes
 * the dialog through the platform's default dismissal.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class PersonDialogCancelListener implements DialogInterface.OnClickListener {
/**
 * 对话框的监听
 */
	final PersonActivity personActivity;

	PersonDialogCancelListener(PersonActivity personActivity2) {
		super();
		personActivity = personActivity2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
