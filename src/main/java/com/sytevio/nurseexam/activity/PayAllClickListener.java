/*
 * Pressing the pay-all button in the exam pay dialog requests a VIP pay order with the fixed value
 * 11, and PayCallback handles the returned order.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

class PayAllClickListener implements OnClickListener {
/**
 * 支付所有的监听，点击全部支付
 */
	final ExamPayCallback examCallback;

	PayAllClickListener(ExamPayCallback callback) {
		super();
		examCallback = callback;
	}

	@Override
	public void onClick(View v) {
		ExamApiClient.getInstance().createVipPayOrder(examCallback.bankActivity, 11,
				new PayCallback(this));
	}
}
