/*
 * Handles the server reply to a password-retrieval-by-email request sent from EmailDialogListener;
 * on success it closes PersonActivity with RESULT_OK, otherwise it shows the server message.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class EmailBindCallback implements RequestCallback {
/**
 * 邮箱找回监听
 */
	final EmailDialogListener emailListener;

	EmailBindCallback(EmailDialogListener listener) {
		super();
		emailListener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("找回成功");
			// RESULT_OK lets the screen that started PersonActivity for a result react to the
			// retrieval.
			emailListener.personActivity.setResult(Activity.RESULT_OK);
			emailListener.personActivity.finish();
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}

}
