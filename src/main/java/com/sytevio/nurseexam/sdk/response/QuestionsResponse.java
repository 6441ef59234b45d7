/*
 * Parses a question reply: parse saves the data version, then converts each list element with
 * TestQuestions.valueof into questions, keeping array order.
 */
package com.sytevio.nurseexam.sdk.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.TestQuestions;

/**
 * 试题：免费试题、题库试题和试卷试题。
 * {"ret":0,"msg":"","version":"...","list":[...]}
 */
public class QuestionsResponse extends BaseResponse {

	private List<TestQuestions> questions;

	private String mVersion;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// The version is set before the list is read, so a failure in list leaves mVersion set but
		// questions null.
		setmVersion(jsonObject.getString("version"));// 数据版本
		JSONArray array = jsonObject.getJSONArray("list");
		// The list is built locally and stored only after every element parses, so questions is
		// never left half filled.
		List<TestQuestions> list = new ArrayList<TestQuestions>();
		for (int i = 0; i < array.length(); i++) {
			list.add(TestQuestions.valueof(array.getJSONObject(i)));
		}
		setQuestions(list);
	}

	public List<TestQuestions> getQuestions() {
		return questions;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setQuestions(List<TestQuestions> questions) {
		this.questions = questions;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}
}
