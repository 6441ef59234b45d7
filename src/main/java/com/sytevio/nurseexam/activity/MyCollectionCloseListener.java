/*
 * Dialog button handler for MyCollectionActivity whose onClick is empty, so this button changes no
 * data or views.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class MyCollectionCloseListener implements DialogInterface.OnClickListener {
	final MyCollectionActivity activity;

	MyCollectionCloseListener(MyCollectionActivity mycollectionactivity) {
		this.activity = mycollectionactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
