/*
 * Reports the outcome of a nickname change sent by NicknameDialogListener as a toast; the name on
 * screen has already been changed before this reply arrives.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class NicknameCallback implements RequestCallback {
/**
 * 昵称监听
 */
	final NicknameDialogListener nicknameListener;

	NicknameCallback(NicknameDialogListener listener) {
		super();
		nicknameListener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("用户名修改成功");
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}
}
