/*
 * Runnable that starts the splash frame animation on WelcomeActivity and posts a WelcomeNavigator
 * to the activity's handler, which runs 3500 ms after this task.
 */
package com.sytevio.nurseexam.activity;

import android.graphics.drawable.AnimationDrawable;

/**
 * 启动界面的动画任务。
 * 播放启动动画，延迟后导航到主界面。
 */
class WelcomeAnimationTask implements Runnable {

	final WelcomeActivity activity;

	WelcomeAnimationTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The cast requires splashView's drawable to be an AnimationDrawable. Storing it in the
		// activity lets WelcomeNavigator stop it later.
		activity.splashAnimation = (AnimationDrawable) activity.splashView.getDrawable();
		activity.splashAnimation.start();
		// 延迟3.5秒后导航到主界面
		activity.handler.postDelayed(new WelcomeNavigator(this), 3500);
	}
}
