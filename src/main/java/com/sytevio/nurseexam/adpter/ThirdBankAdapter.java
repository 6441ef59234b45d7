/*
 * Lists SecThirBankDB entries by name in item_second rows, reusing rows through a BankViewHolder
 * tag, and exposes each entry's d_s_id and name to callers.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;

public class ThirdBankAdapter extends NyBaseAdapter<SecThirBankDB> {

	public ThirdBankAdapter(Context context) {
		super(context);
	}

	/**
	 * Returns d_s_id as a String, unlike the int ids returned by the other list adapters.
	 */
	public String secondIdAt(int position) {
		return mList.get(position).getD_s_id();
	}

	public String nameAt(int position) {
		return mList.get(position).getD_name();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they shift whenever the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_second, null);
			viewHolder = new BankViewHolder();
			viewHolder.title = (TextView)convertView.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BankViewHolder)convertView.getTag();
		}

		SecThirBankDB dataBaseModalBank = new SecThirBankDB();
		dataBaseModalBank = mList.get(position);

		viewHolder.title.setText(dataBaseModalBank.getD_name());

		return convertView;
	}

}
