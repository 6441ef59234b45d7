/*
 * Holds a user's nickname and avatar URL parsed from JSON by valueof. The URL is stored as given
 * and is not fetched here.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息：昵称和头像地址。
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String pic;

	/**
	 * Null input gives null. Both keys are required, and a missing one throws JSONException.
	 */
	public static User valueof(JSONObject jsonObject) throws JSONException {
		User user = null;
		if (jsonObject == null) return user;
		user = new User();
		user.setName(jsonObject.getString("name"));// 昵称
		user.setPic(jsonObject.getString("pic"));// 头像Url
		return user;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
