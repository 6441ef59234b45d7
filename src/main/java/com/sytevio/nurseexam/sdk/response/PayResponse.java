/*
 * Reads the pay object from a successful reply into a Pay through Pay.valueof.
 */
package com.sytevio.nurseexam.sdk.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.Pay;

/**
 * 订单：{"ret":0,"msg":"","pay":{"price":12.5,"ordernumber":"..."}}
 */
public class PayResponse extends BaseResponse {

	private Pay pay;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// A missing pay object throws JSONException and leaves pay null.
		setPay(Pay.valueof(jsonObject.getJSONObject("pay")));
	}

	public Pay getPay() {
		return pay;
	}

	public void setPay(Pay pay) {
		this.pay = pay;
	}
}
