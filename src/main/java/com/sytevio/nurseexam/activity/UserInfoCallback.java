/*
 * Fills PersonActivity with the fetched user: it stores the user object, puts its name in the name
 * label and loads its picture address into the photo view through Universal Image Loader. Failed
 * or null replies leave the screen unchanged.
 */
package com.sytevio.nurseexam.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.UserResponse;

class UserInfoCallback implements RequestCallback {
/**
 * 获取用户信息的监听
 */
	final PersonActivity personActivity;

	UserInfoCallback(PersonActivity personActivity2) {
		super();
		personActivity = personActivity2;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			UserResponse r = (UserResponse) resp;
			personActivity.user = r.getUser();
			personActivity.usernameText.setText(personActivity.user.getName());//给昵称赋值
			String pic = personActivity.user.getPic();//获取头像
			ImageLoader.getInstance().displayImage(pic,
					personActivity.photoView);//将头像显示出来
		}
	}

}
