/*
 * Saves the ticked option on the current exercise page. The checked button id maps to a letter
 * from A to E, which is stored on the list entity at the adapter's current position, and then the
 * adapter's callback is told that position.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class AnswerCheckListener implements RadioGroup.OnCheckedChangeListener {

	final SimpleViewPagerAdapter adapter;

	AnswerCheckListener(SimpleViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Position and title id come from the adapter's selection state, not from the group, so
		// selectItem must already have run for the page being answered.
		int title_id = adapter.currentTitleId;
		DataBaseTestDB entity = adapter.mList.get(adapter.currentPosition);
		
		DataBaseTestDB temporary_entity = DataDBHelp.searchByTAllData(adapter.mContext, DataBaseTestDB.class, "title_id", title_id).get(0);
		
		new DataBaseTestDB(); 
		
		// Any other id, such as -1 when the group is cleared, skips the answer and the callback,
		// but doflag is still set to 1.
		switch (checkedId) {
		case R.id.radioButton1:
			entity.setManswer("A");
			adapter.callback.onPositionSelected(adapter.currentPosition);
			break;
		case R.id.radioButton2:
			entity.setManswer("B");
			adapter.callback.onPositionSelected(adapter.currentPosition);
			break;
		case R.id.radioButton3:
			entity.setManswer("C");
			adapter.callback.onPositionSelected(adapter.currentPosition);
			break;
		case R.id.radioButton4:
			entity.setManswer("D");
			adapter.callback.onPositionSelected(adapter.currentPosition);
			break;
		case R.id.radioButton5:
			entity.setManswer("E");
			adapter.callback.onPositionSelected(adapter.currentPosition);
			break;
		default:
			break;
		}
		entity.setDoflag(1);
	}
}
