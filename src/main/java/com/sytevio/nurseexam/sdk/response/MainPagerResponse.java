/*
 * Parses the home-page reply: parse stores the data version, then turns each element of list into
 * a Mainpager, keeping array order.
 */
package com.sytevio.nurseexam.sdk.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.Mainpager;

/**
 * 首页模块。
 * {"ret":0,"msg":"","version":"...","list":[...]}
 */
public class MainPagerResponse extends BaseResponse {

	private List<Mainpager> mainpaers;

	private String version;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// version is read first, so if list is missing, parse throws with version already set.
		setVersion(jsonObject.getString("version"));// 数据版本
		JSONArray array = jsonObject.getJSONArray("list");
		// An empty list array gives an empty, non-null list.
		List<Mainpager> list = new ArrayList<Mainpager>();
		for (int i = 0; i < array.length(); i++) {
			list.add(Mainpager.valueof(array.getJSONObject(i)));
		}
		setMainpaers(list);
	}

	public List<Mainpager> getMainpaers() {
		return mainpaers;
	}

	public String getVersion() {
		return version;
	}

	public void setMainpaers(List<Mainpager> mainpaers) {
		this.mainpaers = mainpaers;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
