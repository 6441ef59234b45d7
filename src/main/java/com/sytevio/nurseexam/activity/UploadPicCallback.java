/*
 * Shows a toast when the picture upload succeeds; any other reply, including null, is ignored
 * without a message.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class UploadPicCallback implements RequestCallback {
/**
 * 上传图片的监听
 */
	final PersonActivity personActivity;

	UploadPicCallback(PersonActivity personActivity2) {
		super();
		personActivity = personActivity2;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("图片上传成功");
		}
	}

}
