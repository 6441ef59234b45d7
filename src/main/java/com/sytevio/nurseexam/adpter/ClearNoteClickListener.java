/*
 * Handles a tap on a page's delete control. If the stored record's isnoteflag is not 1, it shows a
 * toast and resets the note text; otherwise the adapter opens the clear-note dialog.
 */
package com.sytevio.nurseexam.adpter;

import android.view.View;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

class ClearNoteClickListener implements View.OnClickListener {

	final SimpleViewPagerAdapter adapter;
	private final int position;
	private final TextView noteText;

	ClearNoteClickListener(SimpleViewPagerAdapter adapter, int position, TextView noteText) {
		this.adapter = adapter;
		this.position = position;
		this.noteText = noteText;
	}

	@Override
	public void onClick(View v) {
		// The position field holds a title id and is used as the title_id query value; get(0)
		// needs at least one matching row.
		if (DataDBHelp.searchByTAllData(adapter.mContext, DataBaseTestDB.class, "title_id", position).get(0).getIsnoteflag() != 1) {
			ToastUtils.showShort("笔记以为空");
			noteText.setText("为添加笔记");
		} else {
			adapter.showClearNoteDialog(position);
		}
	}
}
