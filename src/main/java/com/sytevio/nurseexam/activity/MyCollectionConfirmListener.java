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
		// Confirming resets the favorite flags, then always swaps list and bottom bar for the
		// empty view.
		if(activity.collectionList != null) {
			activity.resetFavoriteFlags();
		}
		activity.collectionListContainer.setVisibility(View.GONE);
		activity.collectionBottomBar.setVisibility(View.GONE);
		activity.collectionEmptyView.setVisibility(View.VISIBLE);
	}
}
