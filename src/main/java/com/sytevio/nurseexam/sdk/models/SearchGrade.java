/*
 * Parses a grade object from JSON. valueof copies the list array into a new int array and reads
 * the total, score and ranking as ints. getList returns that same array, so a caller that changes
 * it changes the stored counts.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成绩排名：list 是五个分数段的人数，num 是总人数，score 是本次分数，ranking 是名次。
 */
public class SearchGrade implements Serializable {

	private static final long serialVersionUID = 1L;
	private int[] list;
	private int num;
	private int score;
	private int ranking;

	public static SearchGrade valueof(JSONObject jsonObject) throws JSONException {
		SearchGrade grade = null;
		if (jsonObject == null) return grade;
		grade = new SearchGrade();
		JSONArray array = jsonObject.getJSONArray("list");// 各分数段人数
		// The array is sized from the JSON, so it holds as many counts as the server sent rather
		// than a fixed number. An empty list gives a zero-length array.
		int[] list = new int[array.length()];
		for (int i = 0; i < list.length; i++) {
			list[i] = array.getInt(i);
		}
		grade.setList(list);
		grade.setNum(jsonObject.getInt("num"));// 总人数
		grade.setScore(jsonObject.getInt("score"));// 分数
		grade.setRanking(jsonObject.getInt("ranking"));// 名次
		return grade;
	}

	public int[] getList() {
		return list;
	}

	public int getNum() {
		return num;
	}

	public int getRanking() {
		return ranking;
	}

	public int getScore() {
		return score;
	}

	public void setList(int[] list) {
		this.list = list;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
