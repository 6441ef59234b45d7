package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 计时考试的进度：按 testId 保存已用秒数和当前题号。
 * Numeric fields are boxed: an update sets only the non-null fields, so a fresh object with one
 * setter called changes one column.
 */
@Table(name = "emulatetest")
public class EmulateTest implements Serializable {

	private int id;

	// 试卷id或题库id
	private String testId;
	// 已用时间（秒）
	private Integer elapse;
	// 当前题号
	private Integer fragenummer;

	public Integer getElapse() {
		return elapse;
	}

	public Integer getFragenummer() {
		return fragenummer;
	}

	public int getId() {
		return id;
	}

	public String getTestId() {
		return testId;
	}

	public void setElapse(Integer elapse) {
		this.elapse = elapse;
	}

	public void setFragenummer(Integer fragenummer) {
		this.fragenummer = fragenummer;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}
}
