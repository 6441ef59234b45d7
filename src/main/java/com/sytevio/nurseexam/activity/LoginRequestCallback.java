/*
 * Drives the login button's progress indicator around a login request. On success it shows a
 * toast, returns RESULT_OK to the caller and finishes LoginActivity. On failure it toasts the
 * server's message.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.utils.ToastUtils;

class LoginRequestCallback implements RequestCallback {
	final LoginActivity activity;

	LoginRequestCallback(LoginActivity loginactivity) {
		this.activity = loginactivity;
	}

	@Override
	public void onStart() {
		activity.loginButton.showProgress();
	}

	@Override
	public void onResult(BaseResponse r) {
		activity.loginButton.hideProgress();
		if (r.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("登录成功--");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ToastUtils.showShort(r.getMsg());
		}
	}
}
