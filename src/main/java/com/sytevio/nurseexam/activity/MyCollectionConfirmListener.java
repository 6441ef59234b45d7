/*
 * Confirms clearing the collection. It clears favorites only when collections is non-null, then
 * hides the list container and bottom bar and shows the empty layout in either case.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

class MyCollectionConfirmListener implements DialogInterface.OnClickListener {
	final MyCollectionActivity activity;

	MyCollectionConfirmListener(MyCollectionActivity mycollectionactivity) {
		this.activity = mycollectionactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.collections != null) {
			activity.clearFavorites();
		}
		activity.listContainer.setVisibility(View.GONE);
		activity.bottomLayout.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
