package com.sytevio.nurseexam.activity;

import android.view.View;

class MyCollectionRefreshListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	MyCollectionRefreshListener(MyCollectionActivity mycollectionactivity) {
		this.activity = mycollectionactivity;
	}

	/**
	 * Asks for confirmation before the collection is cleared.
	 */
	@Override
	public void onClick(View v) {
		activity.showConfirmDialog();
	}
}
