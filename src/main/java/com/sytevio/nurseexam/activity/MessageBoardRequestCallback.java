package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.MessageBoardResponse;
import com.sytevio.nurseexam.sdk.callback.RequestCallback;
import com.sytevio.nurseexam.utils.ToastUtils;

class MessageBoardRequestCallback implements RequestCallback {
	final MessageBoardActivity activity;

	MessageBoardRequestCallback(MessageBoardActivity messageboardactivity) {
		this.activity = messageboardactivity;
	}

	@Override
	public void onRequestStart() {
	}

	@Override
	public void onRequestDone(BaseResponse r) {
		if (r != null && r.getRet() == BaseResponse.RET_SUCCESSED) {
			MessageBoardResponse response = (MessageBoardResponse) r;
			// messageBoards holds only the latest response.
			activity.messageBoards = response.getMessageBoards();
			// Appends rather than replaces, so each response's boards follow those already listed.
			activity.messageBoardItems.addAll(activity.messageBoards);
		} else {
			ToastUtils.showShort(r.getMsg());
		}
	}
}
