package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 我的排名：每份做过的试卷一行，按 t_id 查找和更新。
 * Numeric fields are boxed: an update sets only the non-null fields, so a fresh object with one
 * setter called changes one column.
 */
@Table(name = "rankdb")
public class RankDB implements Serializable {

	private int id;

	// 试卷id
	private Integer t_id;
	// 标题
	private String title;
	// 副标题
	private String title2;
	// 考试日期
	private String date;
	// 试卷总分
	private Float t_sco;
	// 得分
	private Integer score;

	public String getDate() {
		return date;
	}

	public int getId() {
		return id;
	}

	public Integer getScore() {
		return score;
	}

	public Integer getT_id() {
		return t_id;
	}

	public Float getT_sco() {
		return t_sco;
	}

	public String getTitle() {
		return title;
	}

	public String getTitle2() {
		return title2;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setT_id(Integer t_id) {
		this.t_id = t_id;
	}

	public void setT_sco(Float t_sco) {
		this.t_sco = t_sco;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}
}
