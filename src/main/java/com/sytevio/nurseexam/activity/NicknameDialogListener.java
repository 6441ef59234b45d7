/*
 * Reads the nickname typed into the dialog and, if it is not empty, sends it to the server, with
 * NicknameCallback handling the reply.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.utils.ToastUtils;

class NicknameDialogListener implements DialogInterface.OnClickListener {
/**
 * 昵称对话框的监听
 */
	final PersonActivity personActivity;
	private final View dialogView;

	NicknameDialogListener(PersonActivity activity, View view) {
		super();
		personActivity = activity;
		dialogView = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String nickname = ((EditText) dialogView
				.findViewById(R.id.long_nickname)).getText().toString();
		if (nickname.equals("")) {
			ToastUtils.showShort("昵称不能为空");
		} else {
			ExamApiClient.getInstance().modifyNickname(personActivity,
					nickname, new NicknameCallback(this));
			// The label changes as soon as the request is sent, without waiting for
			// NicknameCallback, and a failed reply only shows a toast.
			personActivity.usernameText.setText(nickname);
		}
	}

}
