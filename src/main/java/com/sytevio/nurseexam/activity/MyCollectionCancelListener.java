/*
 * Dialog button handler for MyCollectionActivity with an empty onClick, so pressing it changes no
 * data or views.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class MyCollectionCancelListener implements DialogInterface.OnClickListener {
	final MyCollectionActivity activity;

	MyCollectionCancelListener(MyCollectionActivity mycollectionactivity) {
		this.activity = mycollectionactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
