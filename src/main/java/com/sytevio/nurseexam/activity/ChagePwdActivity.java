/*
 * Password change screen: bindViews finds the old, new and confirm fields and the progress button.
 * initData then gives that button its label and the prebuilt ChangePwdClickListener.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.widgets.ProgressBarBtnView;

public class ChagePwdActivity extends BaseActivity {

	/**
	 * These fields are package-private, so same-package classes such as ChangePwdClickListener can
	 * reach the three fields and the button.
	 */
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText enterNewPwdEdit;
	ProgressBarBtnView submitButton;

	/**
	 * Built when the activity object is constructed, before any view is bound; initData attaches
	 * it to the button.
	 */
	public View.OnClickListener submitClickListener = new ChangePwdClickListener(
			this);

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.activity_changepwd);

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// submitButton stays null until bindViews has run.
		submitButton.setOnClickListener(submitClickListener);
		submitButton.setBtnText("确认修改");
	}

	@Override
	protected void bindViews() {
		oldPwdEdit = (EditText) findViewById(R.id.Old_Pwd);
		newPwdEdit = (EditText) findViewById(R.id.New_Pwd);
		enterNewPwdEdit = (EditText) findViewById(R.id.Enter_NewPwd);
		submitButton = (ProgressBarBtnView) findViewById(R.id.Chage_Pwd);
	}
}
