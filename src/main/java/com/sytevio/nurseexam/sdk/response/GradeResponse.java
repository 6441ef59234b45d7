/*
 * Reads the grade object out of a successful reply through SearchGrade.valueof and keeps it for
 * getSearchGrade.
 */
package com.sytevio.nurseexam.sdk.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.sytevio.nurseexam.sdk.models.SearchGrade;

/**
 * 成绩排名：{"ret":0,"msg":"","grade":{"list":[五个分数段人数],"num":0,"score":0,"ranking":1}}
 */
public class GradeResponse extends BaseResponse {

	private SearchGrade searchGrade;

	@Override
	public void parse(JSONObject jsonObject) throws JSONException {
		// getJSONObject throws JSONException if grade is missing or is not an object, and
		// searchGrade then stays null.
		setSearchGrade(SearchGrade.valueof(jsonObject.getJSONObject("grade")));
	}

	public SearchGrade getSearchGrade() {
		return searchGrade;
	}

	public void setSearchGrade(SearchGrade searchGrade) {
		this.searchGrade = searchGrade;
	}
}
