/*
 * Runnable that ends the WelcomeActivity splash: it launches MainActivity2, stops the animation
 * stored by WelcomeAnimationTask, and finishes the splash activity.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.kouqiangzl.MainActivity2;

/**
 * 停止启动动画并导航到主界面。
 */
class WelcomeNavigator implements Runnable {

	final WelcomeAnimationTask animationTask;

	WelcomeNavigator(WelcomeAnimationTask animationTask) {
		this.animationTask = animationTask;
	}

	@Override
	public void run() {
		Intent mainIntent = new Intent(animationTask.activity, MainActivity2.class);
		animationTask.activity.startActivity(mainIntent);		// 转换到主界面
		// splashAnimation was assigned by WelcomeAnimationTask before it posted this runnable, so
		// it is set by the time this line runs.
		animationTask.activity.splashAnimation.stop();		// 停止动画播放
		animationTask.activity.finish();		// 销毁当前界面
	}
}
