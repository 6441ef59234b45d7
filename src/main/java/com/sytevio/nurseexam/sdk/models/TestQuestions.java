/*
 * Holds one exam question received from the server, together with fields for a user's work on it.
 * valueof fills the question content from a JSON object's q_* keys, t_id, d_cate and testext. The
 * options list, problem type, classify name, answer, note and favourite flags and timing are left
 * null and change only through setters. DataDBHelp.addDataBaseTest copies the content getters into
 * DataBaseTestDB rows and sets the per-user columns itself.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestQuestions implements Serializable {
	
	private int mId;
	
	/**
	 * Kept as text, because valueof reads t_id with getString; addDataBaseTest passes it on to the
	 * row's t_id.
	 */
	private String mTestPaper_id;
	
	/**
	 * Read from q_type as text; addDataBaseTest stores it as the row's test_type.
	 */
	private String mType;
	
	private String mProblemtype;
	
	private String mTitle;
	
	private String answerA;
	private String answerB;
	private String answerC;
	private String answerD;
	private String answerE;
	private String answerF;
	
	/**
	 * Not filled by valueof; the six options are held separately in answerA to answerF.
	 */
	private List<String> mOptions;
	
	private String mAnswer;
	
	private Integer mScore;
	
	private String mAnalysis;
	
	/**
	 * valueof never sets this, so addDataBaseTest stores null as mclassify unless a caller sets it
	 * first; only the id is read, from d_cate.
	 */
	private String mClassify;
	
	private String mClassify_id;
	
	private String mUri;
	
	private Integer mDifficulty;
	
	/**
	 * These three fields are read as text from q_Common, q_MaxNum and q_CurrentNum, and
	 * addDataBaseTest does not store them.
	 */
	private String mCombinationflag;
	
	private String mCombinationMaxNum;
	
	private String mCombinationnum;

	/**
	 * This field and the ones after it are null after valueof; they hold a user's answer state and
	 * are filled only through setters.
	 */
	private Integer doflag;

	private String myanswer;
	
	private Integer iswrongflag;
	
	private String mynote;
	
	private Integer isnoteflag;
	
	private Integer isfavoriteflag;
	
	private String sigtime;

	/**
	 * Filled from the JSON key "testext" with getInt and copied into the row by addDataBaseTest.
	 */
	private Integer testtext;
	
	/**
	 * Declared as Boolean, so it is null, not false, until setIsAnswer is called; the same holds
	 * for isNoteSet.
	 */
	private Boolean isAnswer;
	
	private Boolean isNoteSet;
	
	
	
	
	
	/**
	 * Returns null for a null object; any missing key, or a non-numeric value for an int key,
	 * makes the matching get call throw JSONException, so a partly filled object is never
	 * returned.
	 */
	public static TestQuestions valueof(JSONObject jsonObject) throws JSONException{
		TestQuestions questions = null;
		if(jsonObject==null)return questions;
		questions = new TestQuestions();
		// getInt already gives an int, so Integer.valueOf is unboxed straight back into the int
		// field.
		questions.setmId(Integer.valueOf(jsonObject.getInt("q_id")));//题目id
		questions.setmTestPaper_id(jsonObject.getString("t_id"));//t_id
		
		questions.setmType(jsonObject.getString("q_type"));//题目类型
		
		questions.setmTitle(jsonObject.getString("q_titl"));//题目
		
		 // All six option keys are required by getString, even for a question with fewer options,
		 // and each is stored as it comes.
		 questions.setAnswerA(jsonObject.getString("q_opt1"));//A
		 questions.setAnswerB(jsonObject.getString("q_opt2"));//B
		 questions.setAnswerC(jsonObject.getString("q_opt3"));//C
		 questions.setAnswerD(jsonObject.getString("q_opt4"));//D
		 questions.setAnswerE(jsonObject.getString("q_opt5"));//E
		 questions.setAnswerF(jsonObject.getString("q_opt6"));//F
	
		
		questions.setmAnswer(jsonObject.getString("q_ans"));//答案
		
		// Score and difficulty are required integers; addDataBaseTest stores them as sigscore and
		// mdif.
		questions.setmScore(Integer.valueOf(jsonObject.getInt("q_sco")));//分值
		
		questions.setmAnalysis(jsonObject.getString("q_par"));//解析
		
		questions.setmClassify_id(jsonObject.getString("d_cate"));
		
		// Read as text from q_pic and stored as the row's muri by addDataBaseTest.
		questions.setmUri(jsonObject.getString("q_pic"));//图片Url
		
		questions.setmDifficulty(Integer.valueOf(jsonObject.getInt("q_dif")));//题目难度
		
		questions.setmCombinationflag(jsonObject.getString("q_Common"));
		
		questions.setmCombinationMaxNum(jsonObject.getString("q_MaxNum"));
		
		questions.setmCombinationnum(jsonObject.getString("q_CurrentNum"));
		
		questions.setTesttext(jsonObject.getInt("testext"));
		
		return questions;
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
	public Boolean getIsAnswer() {
		return isAnswer;
	}
	public Boolean getIsNoteSet() {
		return isNoteSet;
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
	public String getMyanswer() {
		return myanswer;
	}
	public String getMynote() {
		return mynote;
	}
	public String getSigtime() {
		return sigtime;
	}
	public Integer getTesttext() {
		return testtext;
	}
	public String getmAnalysis() {
		return mAnalysis;
	}
	public String getmAnswer() {
		return mAnswer;
	}
	public String getmClassify() {
		return mClassify;
	}
	public String getmClassify_id() {
		return mClassify_id;
	}
	public String getmCombinationMaxNum() {
		return mCombinationMaxNum;
	}
	public String getmCombinationflag() {
		return mCombinationflag;
	}
	public String getmCombinationnum() {
		return mCombinationnum;
	}
	public Integer getmDifficulty() {
		return mDifficulty;
	}
	public int getmId() {
		return mId;
	}
	public List<String> getmOptions() {
		return mOptions;
	}
	public String getmProblemtype() {
		return mProblemtype;
	}
	public Integer getmScore() {
		return mScore;
	}
	public String getmTestPaper_id() {
		return mTestPaper_id;
	}
	public String getmTitle() {
		return mTitle;
	}
	public String getmType() {
		return mType;
	}
	public String getmUri() {
		return mUri;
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
	public void setIsAnswer(Boolean isAnswer) {
		this.isAnswer = isAnswer;
	}
	public void setIsNoteSet(Boolean isNoteSet) {
		this.isNoteSet = isNoteSet;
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
	public void setMyanswer(String myanswer) {
		this.myanswer = myanswer;
	}
	public void setMynote(String mynote) {
		this.mynote = mynote;
	}
	public void setSigtime(String sigtime) {
		this.sigtime = sigtime;
	}
	public void setTesttext(Integer testtext) {
		this.testtext = testtext;
	}
	public void setmAnalysis(String mAnalysis) {
		this.mAnalysis = mAnalysis;
	}
	public void setmAnswer(String mAnswer) {
		this.mAnswer = mAnswer;
	}
	public void setmClassify(String mClassify) {
		this.mClassify = mClassify;
	}
	public void setmClassify_id(String mClassify_id) {
		this.mClassify_id = mClassify_id;
	}
	public void setmCombinationMaxNum(String mCombinationMaxNum) {
		this.mCombinationMaxNum = mCombinationMaxNum;
	}
	public void setmCombinationflag(String mCombinationflag) {
		this.mCombinationflag = mCombinationflag;
	}
	public void setmCombinationnum(String mCombinationnum) {
		this.mCombinationnum = mCombinationnum;
	}
	public void setmDifficulty(Integer mDifficulty) {
		this.mDifficulty = mDifficulty;
	}
	public void setmId(int mId) {
		this.mId = mId;
	}
	public void setmOptions(List<String> mOptions) {
		this.mOptions = mOptions;
	}
	public void setmProblemtype(String mProblemtype) {
		this.mProblemtype = mProblemtype;
	}
	public void setmScore(Integer mScore) {
		this.mScore = mScore;
	}
	public void setmTestPaper_id(String mTestPaper_id) {
		this.mTestPaper_id = mTestPaper_id;
	}
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	public void setmType(String mType) {
		this.mType = mType;
	}
	public void setmUri(String mUri) {
		this.mUri = mUri;
	}

	
	
}
