package com.sytevio.nurseexam.sdk.api;

import com.sytevio.nurseexam.sdk.response.BaseResponse;

/**
 * 请求回调：onStart 在请求发出前于调用线程执行，onResult 在主线程执行，response 永远不为 null。
 */
public interface RequestCallback {

	void onStart();

	void onResult(BaseResponse response);
}
