package com.sytevio.nurseexam.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 做题计时器。Counts up one second at a time from the set value and sends each new value to the
 * handler as Message what=1206, arg1=seconds. The ticks are posted on the handler, so they run on
 * its thread.
 */
public class CountdownTimer implements Runnable {

	public static final int MSG_TIME = 1206;

	private final Handler handler;
	private int elapse = 0;
	private boolean running = false;

	public CountdownTimer(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 开始计时。The first tick comes one second later.
	 */
	public void start() {
		running = true;
		handler.postDelayed(this, 1000);
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		elapse++;
		Message msg = handler.obtainMessage(MSG_TIME);
		msg.arg1 = elapse;
		handler.sendMessage(msg);
		handler.postDelayed(this, 1000);
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * false stops the timer for good; a paused exercise resumes with a new instance.
	 */
	public void setRunning(boolean running) {
		this.running = running;
		if (!running) {
			handler.removeCallbacks(this);
		}
	}

	/**
	 * getElapse/setElapse and getTime/setTime read and write the same seconds counter.
	 */
	public int getElapse() {
		return elapse;
	}

	public void setElapse(int elapse) {
		this.elapse = elapse;
	}

	public int getTime() {
		return elapse;
	}

	public void setTime(int time) {
		this.elapse = time;
	}
}
