/*
 * Parses a paper-list reply: parse saves the data version and converts each list element with
 * SecondListStars.valueof, keeping array order.
 */
package com.sytevio.nurseexam.sdk.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.SecondListStars;

/**
 * 试卷列表（模拟考试、模拟试卷、历年真题，按列表id）。
 * {"ret":0,"msg":"","version":"...","list":[...]}
 */
public class SecSimulationResponse extends BaseResponse {

	private List<SecondListStars> secondLists;

	private String mVersion;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// The version is set first, so a failure while reading list leaves mVersion set and
		// secondLists unchanged.
		setmVersion(jsonObject.getString("version"));// 数据版本
		JSONArray array = jsonObject.getJSONArray("list");
		// The list is assigned only after the loop completes, so secondLists is either fully
		// parsed or left as it was.
		List<SecondListStars> list = new ArrayList<SecondListStars>();
		for (int i = 0; i < array.length(); i++) {
			list.add(SecondListStars.valueof(array.getJSONObject(i)));
		}
		setSecondLists(list);
	}

	public List<SecondListStars> getSecondLists() {
		return secondLists;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setSecondLists(List<SecondListStars> secondLists) {
		this.secondLists = secondLists;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}
}
