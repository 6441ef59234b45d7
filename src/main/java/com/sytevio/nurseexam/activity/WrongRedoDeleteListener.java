/*
 * Removes one question from the wrong list after confirmation. It drops the adapter row at
 * position, writes iswrongflag 0 to the row with the item's title_id, toasts and reloads the list.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class WrongRedoDeleteListener implements DialogInterface.OnClickListener {
	final WrongRedoActivity activity;
	private final int position;
	private final DataBaseTestDB item;

	WrongRedoDeleteListener(WrongRedoActivity wrongredoactivity, int positions, DataBaseTestDB db) {
		this.activity = wrongredoactivity;
		this.position = positions;
		this.item = db;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.wrongAdapter.remove(position);
		int id = item.getTitle_id();
		// A new DataBaseTestDB holding iswrongflag 0 is the update value, matched to the stored
		// row by the original item's title_id.
		DataBaseTestDB db = new DataBaseTestDB();
		db.setIswrongflag(0);
		DataDBHelp.updateByTAllData(activity, db, "title_id", id);
		Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG)
				.show();
		// Shows the empty view when position 0 is deleted and wrongQuestions reports one entry.
		// The check runs before reloadWrongList.
		if(position == 0 && activity.wrongQuestions.size() == 1) {
			activity.noteListContainer.setVisibility(View.GONE);
			activity.noteBottomBar.setVisibility(View.GONE);
			activity.noteEmptyView.setVisibility(View.VISIBLE);
		}
		activity.reloadWrongList();
	}
}
