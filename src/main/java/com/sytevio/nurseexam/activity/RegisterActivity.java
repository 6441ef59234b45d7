/*
 * Collects a school, an account and a password and checks them in a fixed order. Only if every
 * check passes does it send a register request through the shared ExamApiClient with a
 * RegisterCallback. Each failed check shows one short toast and stops there, and onDestroy cancels
 * any request still tied to this activity.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nurseexam.utils.ValidationUtils;
import com.sytevio.nurseexam.widgets.ProgressBarBtnView;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{

	private EditText schoolInput;
	private EditText accountInput;
	private EditText passwordInput;
	ProgressBarBtnView registerButton;
	
	/**
	 * 注册账户
	 */
	private void attemptRegister(){
		String school = schoolInput.getText().toString();
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		
		// Only the first failing check is reported. Emptiness is tested with equals(""), so text
		// made only of spaces passes here and is left to the email and password rules.
		if(school.equals("")){
			ToastUtils.showShort("学校不能为空");
		}else if(account.equals("")){
			ToastUtils.showShort("用户名不能为空");
		}else if(password.equals("")){
			ToastUtils.showShort("密码名不能为空");
		}else if(!ValidationUtils.isEmail(account)){
			ToastUtils.showShort("账户必须为邮箱格式");
		}else if(!ValidationUtils.isValidPassword(password)){
			ToastUtils.showShort("密码必须为6-12位数字或字母");	
		}else{
            // The activity is passed as the owner of the request, which is what lets
            // cancelRequests(this) in onDestroy drop it if the screen closes first.
            ExamApiClient.getInstance().register(this, school, account, password, new RegisterCallback(this));
		}
	}
	
	@Override
	protected void setContentLayout() {
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registeractivity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		registerButton.setOnClickListener(this);
		registerButton.setBtnText("注册");
	}

	@Override
	protected void bindViews() {
		schoolInput = (EditText)findViewById(R.id.register_school);
		accountInput = (EditText)findViewById(R.id.register_account);
		passwordInput = (EditText)findViewById(R.id.register_password);
		registerButton = (ProgressBarBtnView) findViewById(R.id.register_bt);
	}
	
	//点击事件监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_bt://注册
			attemptRegister();
			break;
		default:
			break;
		}
	}
	
	//菜单创建
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register_actionbar, menu);
		return true;
	}
	
	public void onDestroy() {
		super.onDestroy();
		//destroy的时候，将请求cancel
		ExamApiClient.getInstance().cancelRequests(this);
	}
	
	//菜单栏点击事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//响应动作栏中图标和项目的点击事件，主页面操作按钮是自动处理处理的
		int id = item.getItemId();
		switch (id) {
		// Home finishes the activity; the return value still comes from
		// super.onOptionsItemSelected.
		case android.R.id.home:
            finish();
			break;

		}
		return super.onOptionsItemSelected(item);
	}
}
