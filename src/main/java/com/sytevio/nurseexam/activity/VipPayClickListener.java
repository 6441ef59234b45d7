/*
 * Click listener for the ranked-exam pay dialog's VIP label. It requests a VIP pay order with the
 * fixed value 11, and VipPayResultCallback handles the reply.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

class VipPayClickListener implements View.OnClickListener {

	final FightExamLoadCallback parent;

	VipPayClickListener(FightExamLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// 调用支付接口，传入商品 ID
		ExamApiClient.getInstance().createVipPayOrder(parent.exam, 11,
				new VipPayResultCallback(this));
	}
}
