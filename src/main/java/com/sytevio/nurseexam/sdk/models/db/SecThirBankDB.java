/*
 * Holds one row of the afinal table "secthirbankdb" as a bean. Each field has a getter and setter
 * that store it unchanged, and Serializable lets Java serialization write the row.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "secthirbankdb")
public class SecThirBankDB implements Serializable {

	private int id;

	private String d_s_id;
	private String d_name;
	private String d_f_id;

	/**
	 * state, version and questionupdate are Strings, so comparing them as numbers needs parsing
	 * first; plain string comparison puts "10" before "9".
	 */
	private String state;
	private String version;
	private String questionupdate;

	public String getD_f_id() {
		return d_f_id;
	}

	public String getD_name() {
		return d_name;
	}

	public String getD_s_id() {
		return d_s_id;
	}

	public int getId() {
		return id;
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

	public void setId(int id) {
		this.id = id;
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
