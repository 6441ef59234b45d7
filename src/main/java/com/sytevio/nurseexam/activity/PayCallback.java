/*
 * Handles the reply to the VIP order request made from the pay dialog. On success it closes that
 * dialog and starts payment with the returned price and order number under a fixed title and
 * description; otherwise it shows the server message.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class PayCallback implements RequestCallback {
/**
 * 支付监听
 */
	final PayAllClickListener payClickListener;

	PayCallback(PayAllClickListener listener) {
		super();
		payClickListener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			PayResponse r = (PayResponse) resp;
			Pay pay = new Pay();
			pay = r.getPay();
			// The dialog is reached through the listener chain back to SecondQuestionsBank21's
			// dialogHelper.
			payClickListener.examCallback.bankActivity.dialogHelper.dismiss();
			payClickListener.examCallback.bankActivity.openPayment("购买口腔vip权限", "使用口腔点点通（助理）内所有试题",
					pay.getPrice(), pay.getOrdernumber());
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}
}
