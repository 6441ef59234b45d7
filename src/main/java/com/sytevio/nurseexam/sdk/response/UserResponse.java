/*
 * Reads the user object from a successful reply into a User through User.valueof.
 */
package com.sytevio.nurseexam.sdk.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.User;

/**
 * 用户信息：{"ret":0,"msg":"","user":{"name":"...","pic":"头像Url"}}
 */
public class UserResponse extends BaseResponse {

	private User user;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// A missing user object throws JSONException, and user stays null.
		setUser(User.valueof(jsonObject.getJSONObject("user")));
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
