/*
 * Click listener for the simulation pay dialog's VIP label. It requests a VIP pay order with the
 * fixed value 11 and a callback that opens payment.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

class SimulationVipClickListener implements View.OnClickListener {

	final SimulationLoadCallback parent;

	SimulationVipClickListener(SimulationLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// 调用支付接口，传入商品 ID
		ExamApiClient.getInstance().createVipPayOrder(parent.simulation, 11,
				new SimulationVipPayResultCallback(this));
	}
}
