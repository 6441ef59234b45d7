/*
 * Holds one item of a second-level exam list parsed from a server JSON object. valueof maps the
 * t_* keys onto the fields and returns a filled instance. DataDBHelp then copies these getters
 * into SecSimulationDB, SecExamDB and SecFightExamDB rows.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取json数据 二级模拟考试返回的list集合
 *
 */
public class SecondListStars implements Serializable{

	
	private static final long serialVersionUID = 1L;
	private int mId;
	private String mTitle1;
	private String mTitle2;
	private int mTime;
	private int mType;
	private int mPre;
	private float mPrice;
	private String mTupd;
	/**
	 * valueof never sets this, so it stays 0 unless setmNumStars is called.
	 */
	private int mNumStars;
	//总分
	private float totalScore;
	/**
	 * Returns null for a null object. A missing key raises JSONException, and a price or score
	 * that is not numeric text makes Float.parseFloat throw NumberFormatException, which is not
	 * declared.
	 */
	public  static SecondListStars valueof(JSONObject jsonObject) throws JSONException{
		SecondListStars stars = null;
		if(jsonObject==null)return stars;
		stars = new SecondListStars();
		stars.setmId(jsonObject.getInt("t_id"));
		stars.setmPre(jsonObject.getInt("t_fre"));
		// The price is read as text and parsed, for example "12.5" becomes 12.5f; the total score
		// is read the same way.
		String price = jsonObject.getString("t_pri");
		stars.setmPrice(Float.parseFloat(price));
		stars.setmTime(jsonObject.getInt("t_time"));
		stars.setmTitle1(jsonObject.getString("t_tit_1"));
		stars.setmTitle2(jsonObject.getString("t_tit_2"));
		stars.setmTupd(jsonObject.getString("t_upd"));
		stars.setmType(jsonObject.getInt("t_type"));
		//总分
		String sco = jsonObject.getString("t_sco");
		stars.setTotalScore(Float.parseFloat(sco));
		
		
		return stars;
	}
	
	public float getTotalScore() {
		return totalScore;
	}
	public int getmId() {
		return mId;
	}
	public int getmNumStars() {
		return mNumStars;
	}
	public int getmPre() {
		return mPre;
	}
	public float getmPrice() {
		return mPrice;
	}
	public int getmTime() {
		return mTime;
	}
	public String getmTitle1() {
		return mTitle1;
	}
	public String getmTitle2() {
		return mTitle2;
	}
	
	public String getmTupd() {
		return mTupd;
	}
	public int getmType() {
		return mType;
	}
	public void setTotalScore(float totalScore) {
		this.totalScore = totalScore;
	}
	public void setmId(int mId) {
		this.mId = mId;
	}
	public void setmNumStars(int mNumStars) {
		this.mNumStars = mNumStars;
	}
	public void setmPre(int mPre) {
		this.mPre = mPre;
	}
	public void setmPrice(float mPrice) {
		this.mPrice = mPrice;
	}
	public void setmTime(int mTime) {
		this.mTime = mTime;
	}
	public void setmTitle1(String mTitle1) {
		this.mTitle1 = mTitle1;
	}
	public void setmTitle2(String mTitle2) {
		this.mTitle2 = mTitle2;
	}
	public void setmTupd(String mTupd) {
		this.mTupd = mTupd;
	}
	public void setmType(int mType) {
		this.mType = mType;
	}
	
}
