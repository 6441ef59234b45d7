/*
 * On a successful pay-order reply, closes the bank activity's dialogHelper and opens payment. The
 * payment uses the title and description captured at click time plus the price and order number
 * from the server. Any failure shows the server message instead.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * 处理支付请求响应的回调。
 * 负责解析服务器返回的支付信息，并发起支付流程。
 */
class PayResultCallback implements RequestCallback {

	final PayButtonClickListener parent;
	private final String title;
	private final String description;

	PayResultCallback(PayButtonClickListener parent, String title, String description) {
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
			// The new Pay object is discarded at once, and pay becomes the one held by the
			// response.
			Pay pay = new Pay();
			pay = payResponse.getPay();
			// The activity is reached through the chain of final parent fields (listener, then
			// ExamPayCallback, then bankActivity), so these links stay alive until the reply
			// arrives.
			parent.parent.bankActivity.dialogHelper.dismiss();
			// 发起支付
			parent.parent.bankActivity.openPayment(title, description,
					pay.getPrice(), pay.getOrdernumber());
		} else {
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
		}
	}
}
