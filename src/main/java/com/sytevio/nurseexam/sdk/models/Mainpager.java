/*
 * Carries one home-page module that valueof parses from a JSON object: it copies the id, logo URL,
 * name, type flag and list id through the setters. loc_png is never read from JSON, so it stays
 * null until setLoc_png is called. The class is Serializable, so an instance can be written out
 * whole with Java serialization.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页模块：mFlag 是首页类型(9-16)，mdpara 是类型16的列表id，modulelogo 是服务器上的图标地址，
 * loc_png 是图标下载到本地后的路径。
 */
public class Mainpager implements Serializable {

	private static final long serialVersionUID = 1L;
	private int _id;
	private String modulelogo;
	private String modulename;
	private int mFlag;
	private int mdpara;
	private String loc_png;

	/**
	 * Returns null for a null object. A missing or mistyped key makes the org.json getters throw
	 * JSONException, which propagates to the caller.
	 */
	public static Mainpager valueof(JSONObject jsonObject) throws JSONException {
		Mainpager mainpager = null;
		if (jsonObject == null) return mainpager;
		mainpager = new Mainpager();
		mainpager.set_id(jsonObject.getInt("id"));
		mainpager.setModulelogo(jsonObject.getString("modulelogo"));// 图标Url
		mainpager.setModulename(jsonObject.getString("modulename"));// 模块名称
		mainpager.setmFlag(jsonObject.getInt("mFlag"));// 首页类型
		mainpager.setMdpara(jsonObject.getInt("mdpara"));// 列表id
		return mainpager;
	}

	public int get_id() {
		return _id;
	}

	public String getLoc_png() {
		return loc_png;
	}

	public int getMdpara() {
		return mdpara;
	}

	public int getmFlag() {
		return mFlag;
	}

	public String getModulelogo() {
		return modulelogo;
	}

	public String getModulename() {
		return modulename;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setLoc_png(String loc_png) {
		this.loc_png = loc_png;
	}

	public void setMdpara(int mdpara) {
		this.mdpara = mdpara;
	}

	public void setmFlag(int mFlag) {
		this.mFlag = mFlag;
	}

	public void setModulelogo(String modulelogo) {
		this.modulelogo = modulelogo;
	}

	public void setModulename(String modulename) {
		this.modulename = modulename;
	}
}
