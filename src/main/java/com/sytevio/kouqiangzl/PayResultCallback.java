/*
 * Handles the VIP order reply. A successful one closes the activity's pay dialog and starts the
 * payment screen with a fixed title and description plus the returned price and order number. Any
 * other reply shows its message as a toast.
 */
package com.sytevio.kouqiangzl;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class PayResultCallback implements RequestCallback {

	/**
	 * Gives access to the activity, whose payDialog and startPayActivity are used on success.
	 */
	final PayClickListener clickListener;

	PayResultCallback(PayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResult(BaseResponse response) {
		if (response != null
				&& response.getRet() == BaseResponse.RET_SUCCESSED) {
			PayResponse payresponse = (PayResponse) response;
			Pay pay = new Pay();
			pay = payresponse.getPay();
			clickListener.activity.payDialog.dismiss();
			clickListener.activity
					.startPayActivity(
							"购买口腔vip权限",
							"使用口腔点点通（助理）内所有试题",
							pay.getPrice(), pay.getOrdernumber());
		} else {
			ToastUtils.showShort(response.getMsg());
		}
	}
}
