/*
 * Collects an account and password, checks that both are non-empty and sends them to
 * ExamApiClient.login, whose reply goes to LoginRequestCallback. The remember-password image
 * toggles a local flag and its checkbox icon. The register link opens RegisterActivity and closes
 * this screen.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nurseexam.widgets.ProgressBarBtnView;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText accountInput;
    private EditText passwordInput;
    ProgressBarBtnView loginButton;
    private ImageView savePasswordView;
    private TextView registerView;
    private boolean rememberPassword = false;


    /**
     * Only a truly empty field is rejected. A value of spaces passes and is sent as typed.
     */
    private void login() {
        String username = accountInput.getText().toString();
        String password = passwordInput.getText().toString();

        if (username.equals("")) {
            ToastUtils.showShort("账号不能为空");
        } else if (password.equals("")) {
            ToastUtils.showShort("密码不能为空");
        } else {
            ExamApiClient.getInstance().login(this,username, password,new LoginRequestCallback(this));
        }
    }

    @Override
    protected void setContentLayout() {
        // requestWindowFeature must be called before setContentView, so both calls live here in
        // that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loginactivity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        loginButton.setOnClickListener(this);
        savePasswordView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        loginButton.setBtnText("登录");


    }

    @Override
    protected void bindViews() {
        accountInput = (EditText) findViewById(R.id.account);
        passwordInput = (EditText) findViewById(R.id.password);
        loginButton = (ProgressBarBtnView) findViewById(R.id.login_login);
        savePasswordView = (ImageView) findViewById(R.id.savePassword);
        registerView = (TextView) findViewById(R.id.registered);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login:
                login();
                break;
            case R.id.savePassword:
                // The flag and the checkbox icon flip together, and only turning the option on
                // shows a confirmation toast.
                if (rememberPassword) {
                    savePasswordView.setImageResource(R.drawable.checkbox_unselect);
                    rememberPassword = false;
                } else {
                    rememberPassword = true;
                    savePasswordView.setImageResource(R.drawable.checkbox_selected);
                    ToastUtils.showShort("记住密码成功！");
                }
                break;
            case R.id.registered:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // Finishing here means Back from the register screen does not return to this login
                // screen.
                finish();
                break;
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.register_actionbar, menu);
        return true;
    }

}
