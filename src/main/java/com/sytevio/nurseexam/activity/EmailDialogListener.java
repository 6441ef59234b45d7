/*
 * Runs when the email dialog's button is pressed: it reads the address typed into the dialog view
 * and rejects empty or malformed input with a toast. Otherwise it asks ExamApiClient to retrieve
 * the password, and EmailBindCallback handles the reply.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nurseexam.utils.ValidationUtils;

class EmailDialogListener implements DialogInterface.OnClickListener {
/**
 * 邮箱对话框的监听
 */
	final PersonActivity personActivity;
	private final View dialogView;

	EmailDialogListener(PersonActivity activity, View view) {
		super();
		personActivity = activity;
		dialogView = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The email field is looked up under the id etUserName in the dialog layout.
		String email = ((EditText) dialogView.findViewById(R.id.etUserName))
				.getText().toString();
		if (email.equals("")) {
			ToastUtils.showShort("邮箱不能为空");
		} else if (!ValidationUtils.isEmail(email)) {
			ToastUtils.showShort("邮箱格式不正确");
		} else {
			ExamApiClient.getInstance().retrievePassword(personActivity,
					email, new EmailBindCallback(this));
		}
	}

}
