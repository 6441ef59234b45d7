package com.sytevio.nurseexam.activity;

import android.view.View;

class MyCollectionRefreshListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	MyCollectionRefreshListener(MyCollectionActivity mycollectionactivity) {
		this.activity = mycollectionactivity;
	}

	/**
	 * Reloads the collection shown on screen.
	 */
	@Override
	public void onClick(View v) {
		activity.refreshCollection();
	}
}
