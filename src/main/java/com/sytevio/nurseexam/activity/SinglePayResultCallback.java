/*
 * On a successful single-item pay-order reply for a ranked exam, closes the exam activity's
 * dialogHelper and calls openPayment with the titles captured at click time. The price and order
 * number come from the server. Any failure shows the server's message instead.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.utils.ToastUtils;

class SinglePayResultCallback implements RequestCallback {

	final SinglePayClickListener parent;
	private final String title;
	private final String description;

	SinglePayResultCallback(SinglePayClickListener parent, String title, String description) {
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
			// The new Pay object is discarded, and pay becomes the instance returned by the
			// response.
			Pay pay = new Pay();
			pay = payResponse.getPay();
			// exam.dialogHelper must still hold the dialog that FightExamLoadCallback opened, or a
			// different dialog is dismissed.
			parent.parent.exam.dialogHelper.dismiss();
			// 发起支付
			parent.parent.exam.openPayment(title, description, pay.getPrice(),
					pay.getOrdernumber());
		} else {
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
		}

	}
}
