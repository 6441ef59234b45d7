/*
 * Profile screen. When the API client reports a login, refreshUserState shows the info panel,
 * hides the login button and requests user info through a UserInfoCallback; this runs from
 * initData and again on every onResume. One click handler routes the login button, the password
 * reset dialog, password change, logout, photo and nickname rows. The change, photo and nickname
 * actions first check the login, and otherwise show a toast and open LoginActivity. A photo is
 * picked in ChoosePicActivity under request code 0, and onActivityResult decodes it at 60 by 60,
 * uploads it and shows it.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.models.Pic;
import com.sytevio.nurseexam.sdk.models.User;
import com.sytevio.nurseexam.utils.ToastUtils;

public class PersonActivity extends BaseActivity implements OnClickListener{

	protected User user;
	TextView usernameText;
	ImageView photoView;
	private Button loginButton,logoutButton;
	private TextView sortText;
	private LinearLayout passwordLayout,infoLayout,findPwdLayout,nicknameLayout,photoLayout;

	/**
	 * 重启Activitty
	 */
	private void restartActivity() {
		// Finishing and starting a fresh instance rebuilds the screen from its layout, dropping
		// any panel state set before the call.
		finish();
		Intent intent = new Intent();
		intent.setClass(this,PersonActivity.class);
		this.startActivity(intent);
	}
	
	private void showNicknameDialog() {
		Builder dialog = new AlertDialog.Builder(this);
		View customView = LayoutInflater.from(this).inflate(
				R.layout.item_dialog_nickname, null);
		dialog.setView(customView);
		// The listener is given the inflated custom view along with this activity.
		dialog.setPositiveButton("确定", new NicknameDialogListener(this,customView));
		dialog.setNegativeButton("取消", new PersonDialogDismissListener(this));
		dialog.create().show();
	}

	@Override
	protected void setContentLayout() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.personalactivity);
	}

	@Override
	protected void bindViews() {
		findPwdLayout = (LinearLayout) findViewById(R.id.findpwd);
		passwordLayout = (LinearLayout) findViewById(R.id.change_passward);
		nicknameLayout = (LinearLayout) findViewById(R.id.changenick);
		infoLayout = (LinearLayout)findViewById(R.id.person_information);
		loginButton = (Button)findViewById(R.id.person_login);
		logoutButton = (Button)findViewById(R.id.out_lojin);
		photoLayout = (LinearLayout)findViewById(R.id.load_photo);
		usernameText = (TextView)findViewById(R.id.username);
		photoView = (ImageView)findViewById(R.id.personalphoto);
		sortText = (TextView)findViewById(R.id.sort);
	}
 
	public void uploadPhoto(Bitmap bitmap){
		ExamApiClient.getInstance().uploadAvatar(this,bitmap, new UploadPicCallback(this));
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		if (ExamApiClient.getInstance().isLoggedIn()) {
			refreshUserState();
		}
		passwordLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		findPwdLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
	}
	
	/**
	 * 点击返回按钮时会自动执行onBackPressed() 方法
	 */
	@Override
	public void onBackPressed(){
		// RESULT_OK is set before super.onBackPressed finishes the activity, so the caller
		// receives it.
		setResult(RESULT_OK);
		super.onBackPressed();
		this.finish();
	}
	
	/**
	 * 显示找回密码对话框
	 */
	public void showFindPwdDialog() {
		Builder dialog = new AlertDialog.Builder(this);
		View customView = LayoutInflater.from(this).inflate(
				R.layout.item_dialog, null);
		dialog.setView(customView);
		dialog.setPositiveButton("确定", new EmailDialogListener(this,customView));
		dialog.setNegativeButton("取消", new PersonDialogCancelListener(this));
		dialog.create().show();
	}

	/**
	 * 更新用户信息
	 */
	public void refreshUserState() {
		onLowMemory();
		// 如果登录，请求网络，更新用户信息
		if (ExamApiClient.getInstance().isLoggedIn()) {
			// The panel switches at once, before the user info request answers.
			infoLayout.setVisibility(View.VISIBLE);
			loginButton.setVisibility(View.GONE);
			ExamApiClient.getInstance().requestUserInfo(this, new UserInfoCallback(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 pairs with the photo pick started in onClick; a cancelled pick or a
		// missing data intent skips the whole block.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK&& null != data) {
		
			String uri = data.getData().toString();
			Pic pic = new Pic();
			pic.setUri(uri);
			
			// loadImageSync blocks the main thread until the picked image is decoded, scaled
			// toward 60 by 60.
			Bitmap bm = ImageLoader.getInstance().loadImageSync(pic.getUri(),
					new ImageSize(60, 60));
			
			uploadPhoto(bm);
			refreshUserState();
			// The view gets the locally decoded bitmap, not an image fetched back from the server.
			photoView.setImageBitmap(bm);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_login:
			startActivity(new Intent(this, LoginActivity.class));
			break;

		case R.id.findpwd:
			showFindPwdDialog();
			break;

		case R.id.change_passward:
			if (ExamApiClient.getInstance().isLoggedIn()) {
				Intent intent = new Intent();
				intent.setClass(PersonActivity.this,ChagePwdActivity.class);
				startActivity(intent);
			} else {
				ToastUtils.showShort("亲 您未登录，请登录后操作");
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}
			break;
		case R.id.out_lojin:
			// The panels are switched before restartActivity replaces this instance with a fresh
			// one.
			ExamApiClient.getInstance().logout();
			infoLayout.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			restartActivity();
			break;
			
		case R.id.load_photo:
			if(ExamApiClient.getInstance().isLoggedIn()){
				Intent picIntent = new Intent(this,ChoosePicActivity.class);
				// Code 0 is what onActivityResult checks for.
				startActivityForResult(picIntent, 0);
			}else{
				ToastUtils.showShort("亲 您未登录，请登录后操作");
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}
			break;
			
		case R.id.changenick:
			if(ExamApiClient.getInstance().isLoggedIn()){
				showNicknameDialog();
			}else {
				ToastUtils.showShort("亲 您未登录，请登录后操作");
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}
			break;
		default:
			break;
		}
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// After finishing, the item still goes on to the superclass handler.
			this.finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the front, so after a login in LoginActivity the info panel and
		// user data show once isLoggedIn reports true.
		if (ExamApiClient.getInstance().isLoggedIn()) {
			refreshUserState();
		}
	}
}
