/*
 * Holds one row of the secfhgitexamdb table through the afinal @Table mapping. Every column except
 * id is a boxed type or a String, so each starts as null and its getter may return null.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 【历年真题】试卷列表（SecondQuestionsFightExam）。
 * Numeric fields are boxed: an update sets only the non-null fields, so a fresh object with one
 * setter called changes one column.
 */
@Table(name = "secfhgitexamdb")
public class SecFightExamDB implements Serializable {

	/**
	 * This is a primitive int, so it reads 0 on an object whose id was never set, unlike the boxed
	 * columns, which read null.
	 */
	private int id;

	// 试卷id
	private Integer t_id;
	private Integer t_fre;
	// 考试时间
	private Integer t_time;
	private Integer t_type;
	// 0：未下载，下载后为 t_id
	private Integer state;
	// 价格
	private Float t_pri;
	// 总分
	private Float t_sco;
	// 标题
	private String t_tit_1;
	// 副标题
	private String t_tit_2;
	// 更新时间
	private String t_upd;

	public int getId() {
		return id;
	}

	/**
	 * Compare state with getT_id() using equals, not ==. Both are Integer objects, and == compares
	 * references for values outside the small cached range.
	 */
	public Integer getState() {
		return state;
	}

	public Integer getT_fre() {
		return t_fre;
	}

	public Integer getT_id() {
		return t_id;
	}

	/**
	 * Unboxing a null Float, for example float p = getT_pri() on a row without a price, throws
	 * NullPointerException.
	 */
	public Float getT_pri() {
		return t_pri;
	}

	public Float getT_sco() {
		return t_sco;
	}

	public Integer getT_time() {
		return t_time;
	}

	public String getT_tit_1() {
		return t_tit_1;
	}

	public String getT_tit_2() {
		return t_tit_2;
	}

	public Integer getT_type() {
		return t_type;
	}

	public String getT_upd() {
		return t_upd;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setT_fre(Integer t_fre) {
		this.t_fre = t_fre;
	}

	public void setT_id(Integer t_id) {
		this.t_id = t_id;
	}

	public void setT_pri(Float t_pri) {
		this.t_pri = t_pri;
	}

	public void setT_sco(Float t_sco) {
		this.t_sco = t_sco;
	}

	public void setT_time(Integer t_time) {
		this.t_time = t_time;
	}

	public void setT_tit_1(String t_tit_1) {
		this.t_tit_1 = t_tit_1;
	}

	public void setT_tit_2(String t_tit_2) {
		this.t_tit_2 = t_tit_2;
	}

	public void setT_type(Integer t_type) {
		this.t_type = t_type;
	}

	public void setT_upd(String t_upd) {
		this.t_upd = t_upd;
	}
}
