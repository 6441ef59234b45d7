/*
 * Splash screen that shows the welcome layout and, 100 ms after creation, runs
 * TestWelcomeAnimationTask on the splash image through a handler that is cleared when the activity
 * is destroyed.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.sytevio.kouqiangzl.R;

public class TestWelcome extends Activity {
	
	ImageView splashView;
	
	AnimationDrawable splashAnimation;

	/** 启动页的延时任务都发到这里，离开启动页时一并取消 */
	final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitywelcome);
		splashView = (ImageView) findViewById(R.id.splash_anim);
		handler.postDelayed(new TestWelcomeAnimationTask(this), 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message, so the delayed task cannot run
		// after destroy.
		handler.removeCallbacksAndMessages(null);
	}
	
}
