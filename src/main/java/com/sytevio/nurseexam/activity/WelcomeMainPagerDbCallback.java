/*
 * Home-page response handler that replaces the stored index. On success, if IndexDb already holds
 * rows, they are cleared first. The version is then saved to the activity and preferences, the
 * pagers are sorted by mFlag, their logos are cached and the list is added to IndexDb. The step
 * ends with an app-local ACTION_INDEX_SAVED broadcast. Failures toast the message unless ret is
 * 4025.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.kouqiangzl.MainActivity2;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.MainPagerResponse;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.Mainpager;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

class WelcomeMainPagerDbCallback implements RequestCallback {
	final WelcomeActivity activity;

	WelcomeMainPagerDbCallback(WelcomeActivity welcomeactivity) {
		this.activity = welcomeactivity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(BaseResponse r) {
		if (r != null && r.getRet() == BaseResponse.RET_SUCCESSED) {
			MainPagerResponse response = (MainPagerResponse) r;
			// Both branches run the same save steps. The else branch differs only by calling
			// clearTableData first, so IndexDb is emptied before the new pagers are added.
			if (DataDBHelp.isEmptyForTable(activity, IndexDb.class)) {
				activity.mainVersion  = response.getVersion();
				PreferenceUtils.saveString(activity, "MainPager_version", "mainversion", activity.mainVersion);
				List<Mainpager> mainPagers = response.getMainpaers();
				Collections.sort(mainPagers, new MainPagerFlagComparator(activity));
				List<Mainpager> pagers = activity.cacheModuleLogos(mainPagers);
				DataDBHelp.addIndexDb(activity, pagers);
			} else {
				DataDBHelp.clearTableData(activity, IndexDb.class);
				activity.mainVersion  = response.getVersion();
				PreferenceUtils.saveString(activity, "MainPager_version", "mainversion", activity.mainVersion);
				List<Mainpager> mainPagers = response.getMainpaers();
				Collections.sort(mainPagers, new MainPagerFlagComparator(activity));
				List<Mainpager> pagers = activity.cacheModuleLogos(mainPagers);
				DataDBHelp.addIndexDb(activity, pagers);
			}
			// Sent after either branch, once the new pagers have been added.
			activity.sendBroadcast(new Intent(MainActivity2.ACTION_INDEX_SAVED).setPackage(activity.getPackageName()));
		} else {
			// Code 4025 is skipped silently, and any other failure code is shown as a toast.
			if (r.getRet() != 4025) {
				ToastUtils.showShort(r.getMsg());
			}
		}
	}
}
