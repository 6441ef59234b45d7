/*
 * On a successful VIP pay-order reply for the ranked exam screen, closes the exam activity's
 * dialogHelper and opens payment with a fixed title and description plus the server's price and
 * order number. Any failure shows the server's message.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.Pay;
import com.sytevio.nurseexam.utils.ToastUtils;

class VipPayResultCallback implements RequestCallback {

	final VipPayClickListener parent;

	VipPayResultCallback(VipPayClickListener parent) {
		this.parent = parent;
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
			// Dismisses the dialog that FightExamLoadCallback stored in exam.dialogHelper.
			parent.parent.exam.dialogHelper.dismiss();
			// 发起支付
			parent.parent.exam.openPayment("购买口腔vip权限",
					"使用口腔点点通（助理）内所有试题", pay.getPrice(),
					pay.getOrdernumber());
		} else {
			// 显示错误信息
			ToastUtils.showShort(response.getMsg());
		}
	}
}
