package com.sytevio.kouqiangzl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 首页数据保存后刷新主界面的网格。
 */
class IndexSavedReceiver extends BroadcastReceiver {

	final MainActivity2 activity;

	IndexSavedReceiver(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshModules();
	}
}
