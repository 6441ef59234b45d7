/*
 * Handles the home-page module response for WelcomeActivity. On success it stores the returned
 * version on the activity and in preferences, and sorts the Mainpager list by ascending mFlag. It
 * passes the list through cacheModuleLogos, saves the result with addIndexDb and broadcasts
 * ACTION_INDEX_SAVED. On failure it toasts the message unless ret is 4025.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.kouqiangzl.MainActivity2;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.MainPagerResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.Mainpager;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

class WelcomeMainPagerCallback implements RequestCallback {
	final WelcomeActivity activity;

	WelcomeMainPagerCallback(WelcomeActivity welcomeactivity) {
		this.activity = welcomeactivity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse r) {
		if (r != null && r.getRet() == BaseResponse.RET_SUCCESSED) {
			MainPagerResponse response = (MainPagerResponse) r;
			activity.mainVersion  = response.getVersion();
			// The version is kept under file MainPager_version, key mainversion.
			PreferenceUtils.saveString(activity, "MainPager_version", "mainversion", activity.mainVersion);
			List<Mainpager> mainPagers = response.getMainpaers();
			Collections.sort(mainPagers, new MainPagerFlagComparator(activity));
			List<Mainpager> pagers = activity.cacheModuleLogos(mainPagers);
			DataDBHelp.addIndexDb(activity, pagers);
			// setPackage limits delivery of the broadcast to receivers inside this app.
			activity.sendBroadcast(new Intent(MainActivity2.ACTION_INDEX_SAVED).setPackage(activity.getPackageName()));
		} else {
			if (r.getRet() != 4025) {
				ToastUtils.showShort(r.getMsg());
			}
		}
	}
}
