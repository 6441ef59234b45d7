/*
 * Holds one row of the afinal table "indexdb" as a bean whose getters and setters pass each field
 * through unchanged. Serializable lets Java serialization write the whole row.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "indexdb")
public class IndexDb implements Serializable{

	@Id(column = "id")
	private int id;
	/**
	 * All numeric fields are primitive ints, so they read 0 when unset, never null.
	 */
	private int d_id;
	private int d_tag;
	private String d_name;
	private String loc_png;
	private String d_image;
	private int d_para;

	public int getD_id() {
		return d_id;
	}

	public String getD_image() {
		return d_image;
	}

	public String getD_name() {
		return d_name;
	}

	public int getD_para() {
		return d_para;
	}

	public int getD_tag() {
		return d_tag;
	}

	public int getId() {
		return id;
	}

	public String getLoc_png() {
		return loc_png;
	}

	public void setD_id(int d_id) {
		this.d_id = d_id;
	}

	public void setD_image(String d_image) {
		this.d_image = d_image;
	}

	public void setD_name(String d_name) {
		this.d_name = d_name;
	}

	public void setD_para(int d_para) {
		this.d_para = d_para;
	}

	public void setD_tag(int d_tag) {
		this.d_tag = d_tag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLoc_png(String loc_png) {
		this.loc_png = loc_png;
	}

}
