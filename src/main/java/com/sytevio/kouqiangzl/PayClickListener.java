/*
 * Starts a VIP payment order through ExamApiClient on each click, passing the activity and 11. The
 * reply goes to a PayResultCallback, which reaches the activity through this listener.
 */
package com.sytevio.kouqiangzl;

import android.view.View;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

class PayClickListener implements View.OnClickListener {

	final MainActivity2 activity;

	PayClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ExamApiClient.getInstance().createVipPayOrder(activity, 11, new PayResultCallback(this));
	}
}
