/*
 * Removes one favorite after the delete dialog is confirmed. The adapter row at position is
 * dropped, the stored row with the item's title_id gets isfavoriteflag 0, a toast confirms the
 * deletion and the list is refreshed.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class MyCollectionDeleteListener implements DialogInterface.OnClickListener {
	final MyCollectionActivity activity;
	private final int position;
	private final DataBaseTestDB item;

	/**
	 * position is the adapter row to drop, and db is the item whose title_id selects the database
	 * row.
	 */
	MyCollectionDeleteListener(MyCollectionActivity mycollectionactivity, int positions, DataBaseTestDB db) {
		this.activity = mycollectionactivity;
		this.position = positions;
		this.item = db;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.adapter.remove(position);
		int id = item.getTitle_id();
		// A new DataBaseTestDB with isfavoriteflag set to 0 is the update value, applied to the
		// row matched by the saved item's title_id.
		DataBaseTestDB db = new DataBaseTestDB();
		db.setIsfavoriteflag(0);
		DataDBHelp.updateByTAllData(activity, db, "title_id", id);
		Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG)
				.show();
		// Shows the empty view when position 0 is deleted and collections reports one entry.
		if(position == 0 && activity.collections.size() == 1) {
			activity.listContainer.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		// Runs after the empty-view check, which reads collections before the refresh.
		activity.refreshList();
	}
}
