/*
 * Builds the HTTP endpoint addresses of the exam server as public static strings, each made by
 * appending a path under "kqzlapp/" to baseUrl. All fields are computed once, when the class is
 * initialised, so the exam.baseUrl system property only takes effect if it is set before first
 * use. Assigning a new baseUrl later does not change the other fields, because they hold the
 * already concatenated text. None of the fields is final, so any caller can replace an address at
 * run time.
 */
package com.sytevio.nurseexam.sdk.api;

public class ApiUrls {
	/**
	 * 服务器地址，取自系统属性 exam.baseUrl（须在本类加载前设置），给定地址只是默认值。
	 */
	public static String baseUrl = System.getProperty("exam.baseUrl", "http://203.0.113.10:8090/");
	
	/**
	 * 注册接口（第一步）
	 */
	public static String registerOneUrl = baseUrl+"kqzlapp/Register_1";

	/**
	 * 注册接口（第二步）
	 */
	public static String registerTwoUrl = baseUrl+"kqzlapp/Register_2";

	/**
	 * 登录接口
	 */
	public static  String loginUrl = baseUrl+"kqzlapp/Login_1";
	
	/**
	 * 修改名字
	 */
	public static String changeNameUrl = baseUrl+"kqzlapp/ChangeName";

	/**
	 * 修改密码
	 */
	public static String changePwdUrl = baseUrl+"kqzlapp/ChangePwd";

	/**
	 * 找回密码
	 */
	public static String findPwUrl = baseUrl+"kqzlapp/FindPw";

	/**
	 * 修改头像
	 */
	public static String changeIconUrl = baseUrl+"kqzlapp/ChangeIcon";
	
	/**
	 * 首页接口
	 */
	public static String indexUrl = baseUrl+"kqzlapp/Index";

	/**
	 * 信息接口
	 */
	public static String infoUrl = baseUrl+"kqzlapp/Info";

	/**
	 * 获取目录
	 */
	public static String directoryUrl = baseUrl+"kqzlapp/Directory";

	/**
	 * 获取免费试题
	 */
	public static String freeQuestionUrl = baseUrl+"kqzlapp/FreeQues";


	/**
	 * LMK接口
	 */
	public static String lmkUrl = baseUrl+"kqzlapp/LMK";
	
	/**
	 * 保存消息
	 */
	public static String saveMessageUrl = baseUrl+"kqzlapp/SaveMessage";

	/**
	 * 获取消息
	 */
	public static String getMessageUrl = baseUrl+"kqzlapp/GetMessage";

	/**
	 * LMK试题接口
	 */
	public static String lmkQuestionUrl = baseUrl+"kqzlapp/LMKQuestion";

	/**
	 * 获取价格
	 */
	public static String priceUrl = baseUrl+"kqzlapp/GetPrice";

	/**
	 * 获取vip价格
	 */
	public static String vipPriceUrl = baseUrl+"kqzlapp/GetVipPrice";

	/**
	 * 是否购买
	 */

	public static String buyTestUrl = baseUrl+"kqzlapp/BuyTest";
	
	/**
	 * 发送信息
	 */
	public static String sendInformationUrl = baseUrl+"kqzlapp/SendInformation";
	
	/**
	 * 保存成绩
	 */
	public static String saveGradeUrl = baseUrl+"kqzlapp/SaveGrade";

	/**
	 * 查询成绩
	 */
	public static String searchGradeUrl = baseUrl+"kqzlapp/SearchGrade";
	
	/**
	 * 检查更新版本
	 */
	public static String versionUrl = baseUrl+"kqzlapp/Version";

	/**
	 * 新闻
	 */
	public static String newsUrl = baseUrl + "kqzlapp/news/News_1?type=11";
	
	/**
	 * 精选题库接口
	 */
	public static String jingXuanTiKuUrl = baseUrl+"kqzlapp/JingXuanTiKu";

}
