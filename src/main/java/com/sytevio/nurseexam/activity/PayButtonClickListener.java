/*
 * Click listener for a pay button. It requests a single-item pay order for the stored product id
 * and name, using the bank activity reached through the ExamPayCallback parent. A
 * PayResultCallback receives the reply and carries the name and description on to the payment
 * step.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

/**
 * 处理单项支付按钮的点击事件。
 * 根据商品 ID 创建支付请求。
 */
class PayButtonClickListener implements View.OnClickListener {

	final ExamPayCallback parent;
	private final int productId;
	private final String productName;
	private final String productDesc;

	PayButtonClickListener(ExamPayCallback parent, int id, String name,
			String desc) {
		this.parent = parent;
		productId = id;
		productName = name;
		productDesc = desc;
	}

	@Override
	public void onClick(View v) {
		// 调用支付接口，传入商品 ID
		ExamApiClient.getInstance().createPayOrder(parent.bankActivity, productId,
				productName, new PayResultCallback(this, productName, productDesc));
	}
}
