/*
 * Runnable that leaves the TestWelcome splash: it opens MainActivity2, stops the stored animation,
 * and finishes the splash activity.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.kouqiangzl.MainActivity2;

/**
 * 停止启动动画并导航到主界面。
 */
class TestWelcomeNavigator implements Runnable {

	final TestWelcomeAnimationTask animationTask;

	TestWelcomeNavigator(TestWelcomeAnimationTask animationTask) {
		this.animationTask = animationTask;
	}

	@Override
	public void run() {
		Intent mainIntent = new Intent(animationTask.welcome,
				MainActivity2.class);
		animationTask.welcome.startActivity(mainIntent);		// 转换到主界面
		// splashAnimation was set by TestWelcomeAnimationTask before it posted this runnable, so
		// it is present by the time this line runs.
		animationTask.welcome.splashAnimation.stop();		// 停止动画播放
		animationTask.welcome.finish();		// 销毁当前界面
	}
}
