/*
 * Base for every response type: it holds ret and msg, and subclasses override parse to read their
 * own payload.
 */
package com.sytevio.nurseexam.sdk.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的公共部分：{"ret":返回码,"msg":提示信息}。
 * ret 为 RET_SUCCESSED 时子类用 parse 读取自己的数据；其它返回码（4025、4027、4048、网络错误等）
 * 不读取数据，子类的列表和对象保持为 null。
 */
public class BaseResponse {

	/** 请求成功 */
	public static final int RET_SUCCESSED = 0;

	/**
	 * Defaults to 0, which equals RET_SUCCESSED, so a response whose ret was never set reads as a
	 * success.
	 */
	private int ret;

	private String msg;

	/**
	 * 读取成功返回时的数据，基类没有数据。
	 */
	public void parse(JSONObject jsonObject) throws JSONException {
	}

	public String getMsg() {
		return msg;
	}

	public int getRet() {
		return ret;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
}
