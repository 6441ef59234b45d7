package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class MessageBoardSendCallback implements RequestCallback {
/**
 * 发送留言的监听
 */
	final MessageBoardActivity boardActivity;

	MessageBoardSendCallback(MessageBoardActivity messageBoardActivity) {
		super();
		boardActivity = messageBoardActivity;
	}

	@Override
	public void onStart() {
	}

	/**
	 * Only reports the outcome. The server stores the post, and it is listed when the board is
	 * next opened.
	 */
	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort("留言成功");
		} else {
			ToastUtils.showShort(resp.getMsg());
		}
	}

}
