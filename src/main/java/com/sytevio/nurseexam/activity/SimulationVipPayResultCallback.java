/*
 * On a successful VIP pay-order reply for the simulation screen, closes simulation.dialog and
 * starts payment with a fixed title and description plus the server's price and order number.
 * Failures show the server message.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.utils.ToastUtils;

class SimulationVipPayResultCallback implements RequestCallback {

	final SimulationVipClickListener parent;

	SimulationVipPayResultCallback(SimulationVipClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null && response.getRet() == BaseResponse.RET_SUCCESSED) {
			PayResponse payResponse = (PayResponse) response;
			// The new Pay object is discarded, and pay becomes the response's own instance.
			Pay pay = new Pay();
			pay = payResponse.getPay();
			// simulation.dialog must still hold the PayDialog from SimulationLoadCallback, because
			// that is the dialog closed here.
			parent.parent.simulation.dialog.dismiss();
			// 发起支付
			parent.parent.simulation.startPayment("购买口腔vip权限",
					"使用口腔点点通（助理）内所有试题", pay.getPrice(),
					pay.getOrdernumber());
		} else {
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
		}
	}
}
