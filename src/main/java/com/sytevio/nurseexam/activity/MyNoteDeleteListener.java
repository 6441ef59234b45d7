/*
 * Deletes one note after the dialog is confirmed. It dismisses the dialog, drops the adapter row
 * at position and writes isnoteflag 0 with an empty mynote to the row matching the item's
 * title_id. It then toasts and refreshes the list.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class MyNoteDeleteListener implements DialogInterface.OnClickListener {
	final MyNoteActivity activity;
	private final int position;
	private final DataBaseTestDB item;

	MyNoteDeleteListener(MyNoteActivity mynoteactivity, int positions, DataBaseTestDB db) {
		this.activity = mynoteactivity;
		this.position = positions;
		this.item = db;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.adapter.remove(position);
		int id = item.getTitle_id();
		// The update value is a new DataBaseTestDB carrying only the cleared note fields, applied
		// by the original item's title_id.
		DataBaseTestDB db = new DataBaseTestDB();
		db.setIsnoteflag(0);
		db.setMynote("");
		DataDBHelp.updateByTAllData(activity, db, "title_id", id);
		Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG)
				.show();
		// Shows the empty view when position 0 is deleted and notes reports one entry.
		if(position == 0 && activity.notes.size() == 1) {
			activity.listContainer.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		// Refresh comes last, so the empty-view check above still sees the notes list from before
		// the refresh.
		activity.refreshList();
	}
}
