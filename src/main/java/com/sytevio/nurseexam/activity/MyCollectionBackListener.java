/*
 * Click handler that closes MyCollectionActivity by calling finish().
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class MyCollectionBackListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	MyCollectionBackListener(MyCollectionActivity mycollectionactivity) {
		this.activity = mycollectionactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
