/*
 * Parses the question-bank directory: parse saves the data version and turns each list element
 * into a SecondaryLIst, keeping array order.
 */
package com.sytevio.nurseexam.sdk.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.SecondaryLIst;

/**
 * 题库目录；没有开通VIP时返回 4048，列表为 null。
 * {"ret":0,"msg":"","version":"...","list":[...]}
 */
public class SecThirBankResponse extends BaseResponse {

	private List<SecondaryLIst> secondaryLIsts;

	private String mVersion;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// A missing version or list throws JSONException, and version may already be set when list
		// fails.
		setmVersion(jsonObject.getString("version"));// 数据版本
		JSONArray array = jsonObject.getJSONArray("list");
		// An empty array gives an empty, non-null list.
		List<SecondaryLIst> list = new ArrayList<SecondaryLIst>();
		for (int i = 0; i < array.length(); i++) {
			list.add(SecondaryLIst.valueof(array.getJSONObject(i)));
		}
		// The list is assigned only after every element has parsed.
		setSecondaryLIsts(list);
	}

	public List<SecondaryLIst> getSecondaryLIsts() {
		return secondaryLIsts;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setSecondaryLIsts(List<SecondaryLIst> secondaryLIsts) {
		this.secondaryLIsts = secondaryLIsts;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}
}
