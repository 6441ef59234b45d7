/*
 * Plain serializable holder with no JSON parsing. Each value is filled through its setter and
 * stays null until then; colorurl, like num and score, is kept as given.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

/**
 * 排名图例的一行：分数段的人数、分数段和颜色图片。num 和 score 直接 setText，所以是字符串。
 */
public class Rank implements Serializable {

	private static final long serialVersionUID = 1L;
	private String num;
	private String score;
	private String colorurl;

	public String getColorurl() {
		return colorurl;
	}

	public String getNum() {
		return num;
	}

	public String getScore() {
		return score;
	}

	public void setColorurl(String colorurl) {
		this.colorurl = colorurl;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
