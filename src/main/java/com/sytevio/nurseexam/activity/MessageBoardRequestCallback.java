/*
 * Receives the message board response for MessageBoardActivity. On success it stores the returned
 * list on the activity and hands it to the adapter's addAll. Otherwise it toasts the response
 * message, and onStart does nothing.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.MessageBoardResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.utils.ToastUtils;

class MessageBoardRequestCallback implements RequestCallback {
	final MessageBoardActivity activity;

	MessageBoardRequestCallback(MessageBoardActivity messageboardactivity) {
		this.activity = messageboardactivity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse r) {
		if (r != null && r.getRet() == BaseResponse.RET_SUCCESSED) {
			// The cast relies on the request having produced a MessageBoardResponse.
			MessageBoardResponse response = (MessageBoardResponse) r;
			// messages holds only the latest response.
			activity.messages = response.getMessageBoards();
			activity.adapter.addAll(activity.messages);
		} else {
			ToastUtils.showShort(r.getMsg());
		}
	}
}
