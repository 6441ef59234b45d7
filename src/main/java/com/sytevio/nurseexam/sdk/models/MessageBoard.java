/*
 * Holds one message-board entry built from JSON by valueof. The JSON keys are lower case (m_id,
 * m_content, m_f_id, m_time) while the fields are capitalised, so a rename on either side must
 * keep the getString/getInt keys in step.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言：M_F_id 为0是用户自己的留言，其它值是管理员的回复。
 */
public class MessageBoard implements Serializable {

	private static final long serialVersionUID = 1L;
	private int M_id;
	private String M_Content;
	private int M_F_id;
	private String M_time;

	/**
	 * Null input gives null, and any missing key throws JSONException. m_time is kept as the
	 * server's string and is not parsed.
	 */
	public static MessageBoard valueof(JSONObject jsonObject) throws JSONException {
		MessageBoard board = null;
		if (jsonObject == null) return board;
		board = new MessageBoard();
		board.setM_id(jsonObject.getInt("m_id"));
		board.setM_Content(jsonObject.getString("m_content"));// 留言内容
		board.setM_F_id(jsonObject.getInt("m_f_id"));// 0：我，其它：管理员
		board.setM_time(jsonObject.getString("m_time"));
		return board;
	}

	public String getM_Content() {
		return M_Content;
	}

	public int getM_F_id() {
		return M_F_id;
	}

	public int getM_id() {
		return M_id;
	}

	public String getM_time() {
		return M_time;
	}

	public void setM_Content(String m_Content) {
		M_Content = m_Content;
	}

	public void setM_F_id(int m_F_id) {
		M_F_id = m_F_id;
	}

	public void setM_id(int m_id) {
		M_id = m_id;
	}

	public void setM_time(String m_time) {
		M_time = m_time;
	}
}
