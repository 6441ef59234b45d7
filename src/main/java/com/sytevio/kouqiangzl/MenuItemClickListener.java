/*
 * Routes taps on the main menu list: the adapter's tag for the tapped position picks the
 * destination. The adapter's parameter and name are used only by the one case that loads data from
 * the server. Tags 13, 15 and 16 need a logged-in ExamApiClient; without a login they show a toast
 * and open LoginActivity instead. Tags 9, 10, 11, 12 and 14 open their screens directly, and any
 * other tag does nothing.
 */
package com.sytevio.kouqiangzl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sytevio.nurseexam.activity.ConsultActivity;
import com.sytevio.nurseexam.activity.ExercisePracActivity;
import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.activity.MessageBoardActivity;
import com.sytevio.nurseexam.activity.MyCollectionActivity;
import com.sytevio.nurseexam.activity.MyNoteActivity;
import com.sytevio.nurseexam.activity.WrongRedoActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.utils.ToastUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity2 activity;

	MenuItemClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Integer.valueOf(activity.adapter.getDId(position)).intValue();
		int type = activity.adapter.getDTag(position);
		// itemId and title are read for every tap but used only by tag 16.
		int itemId = activity.adapter.getDPara(position);
		String title = activity.adapter.getDName(position);
		Intent intent;
		switch (type) {
		case 9:
			intent = new Intent(activity, ExercisePracActivity.class);
			// The practice screen always opens on the fixed exercise id "111010", whatever row was
			// tapped.
			intent.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, "111010");
			activity.startActivity(intent);
			break;
		case 16:
			
			if (ExamApiClient.getInstance().isLoggedIn()) {
				activity.loadDataFromServer(itemId, title);
				System.out.println("AAAAAA");
			} else {
				ToastUtils.showShort("请先登录");
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
			break;
		case 11:
			activity.startActivity(new Intent(activity, ConsultActivity.class));
			break;
		case 15:
			if (ExamApiClient.getInstance().isLoggedIn()) {
				Intent itent = new Intent();
				itent.setClass(activity, MessageBoardActivity.class);
				activity.startActivity(itent);
			} else {
				ToastUtils.showShort("亲 您未登录");
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
			break;
		case 10:
			Intent it = new Intent();
			it.setClass(activity, MyCollectionActivity.class);
			activity.startActivity(it);
			break;
		case 12:
			Intent i = new Intent();
			i.setClass(activity, WrongRedoActivity.class);
			activity.startActivity(i);
			break;
		case 13:
			if (ExamApiClient.getInstance().isLoggedIn()) {
				// Unlike the other logged-in cases, no screen is started here; the activity's load
				// is the only action.
				activity.loadSecThirData();
			}else{
				ToastUtils.showShort("亲 您未登录");
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
			break;

		case 14:
			Intent o = new Intent();
			o.setClass(activity, MyNoteActivity.class);
			activity.startActivity(o);
			break;
		default:
			break;
		}
	}
}
