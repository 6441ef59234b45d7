/*
 * Opens the adapter's note editor when tapped; its position field actually carries the page's
 * title id.
 */
package com.sytevio.nurseexam.adpter;

import android.view.View;

class NoteClickListener implements View.OnClickListener {

	final SimpleViewPagerAdapter adapter;
	private final int position;

	NoteClickListener(SimpleViewPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.showNoteDialog(position);
	}
}
