/*
 * Holds the price and order number of a pay reply; valueof fills both from JSON.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单：服务器给出的价格和订单号。
 */
public class Pay implements Serializable {

	private static final long serialVersionUID = 1L;
	private float price;
	private String ordernumber;

	public static Pay valueof(JSONObject jsonObject) throws JSONException {
		Pay pay = null;
		if (jsonObject == null) return pay;
		pay = new Pay();
		// getDouble is narrowed to float, so 12.5 stays exact while a value like 19.99 becomes the
		// nearest float.
		pay.setPrice((float) jsonObject.getDouble("price"));// 价格
		pay.setOrdernumber(jsonObject.getString("ordernumber"));// 订单号
		return pay;
	}

	public String getOrdernumber() {
		return ordernumber;
	}

	public float getPrice() {
		return price;
	}

	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
