/*
 * Parses a message-board reply by turning each element of list into a MessageBoard, keeping the
 * server's order.
 */
package com.sytevio.nurseexam.sdk.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.MessageBoard;

/**
 * 留言列表：{"ret":0,"msg":"","list":[{"m_id":1,"m_content":"...","m_f_id":0,"m_time":"..."}]}
 */
public class MessageBoardResponse extends BaseResponse {

	private List<MessageBoard> messageBoards;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// No version key is read here. A missing list throws JSONException and messageBoards stays
		// null.
		JSONArray array = jsonObject.getJSONArray("list");
		// An empty array gives an empty, non-null list.
		List<MessageBoard> list = new ArrayList<MessageBoard>();
		for (int i = 0; i < array.length(); i++) {
			list.add(MessageBoard.valueof(array.getJSONObject(i)));
		}
		setMessageBoards(list);
	}

	public List<MessageBoard> getMessageBoards() {
		return messageBoards;
	}

	public void setMessageBoards(List<MessageBoard> messageBoards) {
		this.messageBoards = messageBoards;
	}
}
