/*
 * Splash screen: onCreate sets the layout, asks the server for main page data and posts
 * WelcomeAnimationTask 200 ms later on a handler that is cleared in onDestroy. The first launch
 * sends the current time with WelcomeMainPagerCallback. Later launches send the stored
 * MainPager_version, defaulting to "mainversion", with WelcomeMainPagerDbCallback.
 * cacheModuleLogos starts a download for each module logo and points each Mainpager at a local
 * file named by its index.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.models.Mainpager;
import com.sytevio.nurseexam.utils.PreferenceUtils;
import com.sytevio.nurseexam.utils.StorageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WelcomeActivity extends Activity {

	private boolean isFirstUse;

	ImageView splashView;
	AnimationDrawable splashAnimation;
	String mainVersion;

	/** 启动页的延时任务都发到这里，离开启动页时一并取消 */
	final Handler handler = new Handler();


	/**
	 * Entry i gets the path <storage dir>/i.jpg, so the third entry points at .../2.jpg. The same
	 * list object is returned with its entries changed.
	 */
	public List<Mainpager> cacheModuleLogos(List<Mainpager> mPagers) {
		for (int i = 0; i < mPagers.size(); i++) {
			ExamApiClient.getInstance().downloadImage(this, mPagers.get(i).getModulelogo(), i);
			
			StringBuffer bueffer = new StringBuffer(
					StorageUtils.getStorageDir(this));
			bueffer.append("/").append(i).append(".jpg");
			mPagers.get(i).setLoc_png(bueffer.toString());
		}
		return mPagers;
	}

	public void checkFirstUse() {
		SharedPreferences preferences = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		isFirstUse = preferences.getBoolean("isFirstUse", true);

		if (isFirstUse) {
			Date now = new Date(System.currentTimeMillis());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String dateTime = dateFormat.format(now);
			ExamApiClient.getInstance().getMainPager(this, dateTime,
					new WelcomeMainPagerCallback(this));
		} else{
			ExamApiClient.getInstance().getMainPager(this,
					PreferenceUtils.getString(this, "MainPager_version", "mainversion"),
					new WelcomeMainPagerDbCallback(this));
		}

		// 将 isFirstUse 的值修改为 false ， 下次套用的时候则不会进入 if 中
		SharedPreferences.Editor editor = preferences.edit();
		// This is written on every call, so only the very first run of this method on a device
		// sees true.
		editor.putBoolean("isFirstUse", false);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

				setContentView(R.layout.activitywelcome);
				splashView = (ImageView) findViewById(R.id.splash_anim);
				checkFirstUse();
				handler.postDelayed(new WelcomeAnimationTask(this), 200);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
}
