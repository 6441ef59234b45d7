/*
 * Holds one row of the afinal table "databasetest" as a plain bean. Each private field has a
 * matching getter and setter that reads or writes it with no checks or conversion. The @Table
 * annotation on the class supplies the table name, and the fields are the values stored per row.
 * Text values are Strings, numeric ones are boxed Integers that may be null, and only id is a
 * primitive. Implementing Serializable lets Java serialization write an instance together with all
 * of these field values.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The table name is what separates this entity from DataFavoriteTestDB, which has the same fields
 * except donenum and testtext.
 */
@Table(name = "databasetest")
public class DataBaseTestDB implements Serializable {

	private int id;
	private String T_id;
	private String qanswer;
	private String mynote;
	private String muri;
	private String mclassify_id;
	/**
	 * Boxed, like every Integer field below, so an unset or empty column stays null; unboxing it
	 * to int, for example in getTitle_id() + 1, throws NullPointerException.
	 */
	private Integer title_id;
	private String analysis;
	private String mclassify;
	private Integer mdif;
	private String answerA;
	private String answerB;
	private String answerC;
	private String answerD;
	private String answerE;
	private String answerF;
	private String test_subject;
	private String test_type;
	private String manswer;
	private Integer isfavoriteflag;
	private Integer doflag;
	private Integer isnoteflag;
	private Integer iswrongflag;
	private Integer sigscore;
	private Integer sigtime;
	/**
	 * donenum and testtext exist only in this class, not in DataFavoriteTestDB, so copying a row
	 * across must drop them.
	 */
	private Integer donenum;
	private Integer testtext;

	public String getAnalysis() {
		return analysis;
	}

	public String getAnswerA() {
		return answerA;
	}

	public String getAnswerB() {
		return answerB;
	}

	public String getAnswerC() {
		return answerC;
	}

	public String getAnswerD() {
		return answerD;
	}

	public String getAnswerE() {
		return answerE;
	}

	public String getAnswerF() {
		return answerF;
	}

	public Integer getDoflag() {
		return doflag;
	}

	public Integer getDonenum() {
		return donenum;
	}

	public int getId() {
		return id;
	}

	public Integer getIsfavoriteflag() {
		return isfavoriteflag;
	}

	public Integer getIsnoteflag() {
		return isnoteflag;
	}

	public Integer getIswrongflag() {
		return iswrongflag;
	}

	public String getManswer() {
		return manswer;
	}

	public String getMclassify() {
		return mclassify;
	}

	public String getMclassify_id() {
		return mclassify_id;
	}

	public Integer getMdif() {
		return mdif;
	}

	public String getMuri() {
		return muri;
	}

	public String getMynote() {
		return mynote;
	}

	public String getQanswer() {
		return qanswer;
	}

	public Integer getSigscore() {
		return sigscore;
	}

	public Integer getSigtime() {
		return sigtime;
	}

	public String getT_id() {
		return T_id;
	}

	public String getTest_subject() {
		return test_subject;
	}

	public String getTest_type() {
		return test_type;
	}

	public Integer getTesttext() {
		return testtext;
	}

	public Integer getTitle_id() {
		return title_id;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public void setAnswerA(String answerA) {
		this.answerA = answerA;
	}

	public void setAnswerB(String answerB) {
		this.answerB = answerB;
	}

	public void setAnswerC(String answerC) {
		this.answerC = answerC;
	}

	public void setAnswerD(String answerD) {
		this.answerD = answerD;
	}

	public void setAnswerE(String answerE) {
		this.answerE = answerE;
	}

	public void setAnswerF(String answerF) {
		this.answerF = answerF;
	}

	public void setDoflag(Integer doflag) {
		this.doflag = doflag;
	}

	public void setDonenum(Integer donenum) {
		this.donenum = donenum;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsfavoriteflag(Integer isfavoriteflag) {
		this.isfavoriteflag = isfavoriteflag;
	}

	public void setIsnoteflag(Integer isnoteflag) {
		this.isnoteflag = isnoteflag;
	}

	public void setIswrongflag(Integer iswrongflag) {
		this.iswrongflag = iswrongflag;
	}

	public void setManswer(String manswer) {
		this.manswer = manswer;
	}

	public void setMclassify(String mclassify) {
		this.mclassify = mclassify;
	}

	public void setMclassify_id(String mclassify_id) {
		this.mclassify_id = mclassify_id;
	}

	public void setMdif(Integer mdif) {
		this.mdif = mdif;
	}

	public void setMuri(String muri) {
		this.muri = muri;
	}

	public void setMynote(String mynote) {
		this.mynote = mynote;
	}

	public void setQanswer(String qanswer) {
		this.qanswer = qanswer;
	}

	public void setSigscore(Integer sigscore) {
		this.sigscore = sigscore;
	}

	public void setSigtime(Integer sigtime) {
		this.sigtime = sigtime;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment reaches the field
	 * without this.
	 */
	public void setT_id(String t_id) {
		T_id = t_id;
	}

	public void setTest_subject(String test_subject) {
		this.test_subject = test_subject;
	}

	public void setTest_type(String test_type) {
		this.test_type = test_type;
	}

	public void setTesttext(Integer testtext) {
		this.testtext = testtext;
	}

	public void setTitle_id(Integer title_id) {
		this.title_id = title_id;
	}

}
