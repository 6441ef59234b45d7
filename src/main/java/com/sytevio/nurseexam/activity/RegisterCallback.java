/*
 * Drives the register button's progress state around a registration request. The spinner shows in
 * onStart and is hidden first in onResult, whatever the outcome; success closes RegisterActivity
 * with RESULT_OK, and failure shows the server message.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class RegisterCallback implements RequestCallback {
/**
 * 注册监听
 */
	final RegisterActivity registerActivity;

	RegisterCallback(RegisterActivity registerActivity2) {
		super();
		registerActivity = registerActivity2;
	}

	@Override
	public void onStart() {
		registerActivity.registerButton.showProgress();
	}

	@Override
	public void onResult(BaseResponse resp) {
		registerActivity.registerButton.hideProgress();
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("注册成功");
			registerActivity.setResult(Activity.RESULT_OK);
			registerActivity.finish();
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}

}
