/*
 * Checks the change-password form when the Chage_Pwd view is clicked. If the checks pass, it sends
 * the old and new passwords through ExamApiClient, and a ChangePwdResultCallback that wraps this
 * listener handles the reply. Clicks from other view ids reach default and do nothing.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.utils.ToastUtils;

class ChangePwdClickListener implements View.OnClickListener {

	final ChagePwdActivity activity;

	ChangePwdClickListener(ChagePwdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Chage_Pwd:
			String oldPwd = activity.oldPwdEdit.getText().toString();
			String newPwd = activity.newPwdEdit.getText().toString();
			String enterNewPwd = activity.enterNewPwdEdit.getText().toString();
			// Only the old password is checked for emptiness. The new password only has to equal
			// its confirmation, compared case-sensitively with equals.
			if (oldPwd.equals("")) {
				ToastUtils.showShort("密码不能为空！");
			} else if (!newPwd.equals(enterNewPwd)) {
				ToastUtils.showShort("您输入的两次密码不一致，请重新输入！");
			} else {
				ExamApiClient.getInstance().changePassword(activity, oldPwd, newPwd,
						new ChangePwdResultCallback(this));
			}
			break;
		default:
			break;
		}

	}


}
