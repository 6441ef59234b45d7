/*
 * Parses one entry of the question-bank directory; valueof reads all six fields as strings. The
 * class stores no links between entries: the hierarchy exists only through d_f_id values matching
 * d_s_id values. Those are String objects, so compare them with equals, not ==.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题库目录的一项：顶级题库的 d_f_id 是 "111011"，子题库的 d_f_id 是父题库的 d_s_id，
 * 末级题库的 d_s_id 就是其试题的 d_cate。state 由服务器发空串，下载后由应用设置。
 */
public class SecondaryLIst implements Serializable {

	private static final long serialVersionUID = 1L;
	private String d_f_id;
	private String d_s_id;
	private String d_name;
	private String version;
	private String state;
	private String questionupdate;

	/**
	 * Every key is read with getString, so any missing key, including state or questionupdate,
	 * throws JSONException and no entry is built. Null input returns null.
	 */
	public static SecondaryLIst valueof(JSONObject jsonObject) throws JSONException {
		SecondaryLIst secondaryLIst = null;
		if (jsonObject == null) return secondaryLIst;
		secondaryLIst = new SecondaryLIst();
		secondaryLIst.setD_f_id(jsonObject.getString("d_f_id"));// 父级id
		secondaryLIst.setD_s_id(jsonObject.getString("d_s_id"));// 本级id
		secondaryLIst.setD_name(jsonObject.getString("d_name"));// 名称
		secondaryLIst.setVersion(jsonObject.getString("version"));
		secondaryLIst.setState(jsonObject.getString("state"));
		secondaryLIst.setQuestionupdate(jsonObject.getString("questionupdate"));
		return secondaryLIst;
	}

	public String getD_f_id() {
		return d_f_id;
	}

	public String getD_name() {
		return d_name;
	}

	public String getD_s_id() {
		return d_s_id;
	}

	public String getQuestionupdate() {
		return questionupdate;
	}

	public String getState() {
		return state;
	}

	public String getVersion() {
		return version;
	}

	public void setD_f_id(String d_f_id) {
		this.d_f_id = d_f_id;
	}

	public void setD_name(String d_name) {
		this.d_name = d_name;
	}

	public void setD_s_id(String d_s_id) {
		this.d_s_id = d_s_id;
	}

	public void setQuestionupdate(String questionupdate) {
		this.questionupdate = questionupdate;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
