/*
 * On a successful single-item pay-order reply for a simulation exam, closes the simulation's pay
 * dialog and starts payment. The payment uses the captured title and description plus the server's
 * price and order number. Failures show the server message.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.utils.ToastUtils;

class SimulationSinglePayResultCallback implements RequestCallback {

	final SimulationSinglePayClickListener parent;
	private final String title;
	private final String description;

	SimulationSinglePayResultCallback(SimulationSinglePayClickListener parent, String title, String description) {
		this.parent = parent;
		this.title = title;
		this.description = description;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null && response.getRet() == BaseResponse.RET_SUCCESSED) {
			PayResponse payResponse = (PayResponse) response;
			// The new Pay object is discarded, and pay becomes the instance held by the response.
			Pay pay = new Pay();
			pay = payResponse.getPay();
			// The dialog is reached through the listener's parent callback, so simulation.dialog
			// must still be the PayDialog that SimulationLoadCallback opened.
			parent.parent.simulation.dialog.dismiss();
			// 发起支付
			parent.parent.simulation.startPayment(title, description, pay.getPrice(),
					pay.getOrdernumber());
		} else {
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
		}
	}

}
