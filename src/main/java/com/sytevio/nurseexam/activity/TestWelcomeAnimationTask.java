/*
 * Runnable that starts the splash frame animation on TestWelcome. It then posts a
 * TestWelcomeNavigator to the activity's handler, which runs 3000 ms after this task.
 */
package com.sytevio.nurseexam.activity;

import android.graphics.drawable.AnimationDrawable;

/**
 * 启动界面的动画任务。
 * 播放启动动画，延迟后导航到主界面。
 */
class TestWelcomeAnimationTask implements Runnable {

	final TestWelcome welcome;

	TestWelcomeAnimationTask(TestWelcome welcome) {
		this.welcome = welcome;
	}

	@Override
	public void run() {
		// The cast requires splashView's drawable to be an AnimationDrawable. Keeping it in the
		// activity lets the navigator stop it later.
		welcome.splashAnimation = (AnimationDrawable) welcome.splashView.getDrawable();		// 启动页面的帧动画
		welcome.splashAnimation.start();		// 开始播放动画
		welcome.handler.postDelayed(new TestWelcomeNavigator(this), 3000);	// 延迟3秒后转换到主界面
	}
}
