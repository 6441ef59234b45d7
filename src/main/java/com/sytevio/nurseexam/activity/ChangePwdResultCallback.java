package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class ChangePwdResultCallback implements RequestCallback {
/**
 * 修改密码的监听
 */
	final ChangePwdClickListener clickListener;

	ChangePwdResultCallback(ChangePwdClickListener listener) {
		super();
		clickListener = listener;
	}

	@Override
	public void onStart() {
		clickListener.activity.submitButton.showProgress();
	}

	/**
	 * The progress is hidden before branching. On success the screen closes; on failure it stays
	 * open with the server message.
	 */
	@Override
	public void onResult(BaseResponse resp) {
		clickListener.activity.submitButton.hideProgress();
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("密码修改成功");
			clickListener.activity.finish();
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}

}
