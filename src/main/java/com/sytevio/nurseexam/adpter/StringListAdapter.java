/*
 * Shows a list of strings, one per item_second row, reusing recycled rows through a
 * StringViewHolder tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	
	/**
	 * The list is kept by reference, so later changes to it show only after notifyDataSetChanged.
	 * The inflater comes from the context's system service.
	 */
	public StringListAdapter(Context context, List<String> items) {
		super();
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_second, null);
			viewHolder = new StringViewHolder();
			viewHolder.text = (TextView)convertView.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StringViewHolder)convertView.getTag();
		}
		
		// Elements must be non-null; toString on a String returns the same text.
		viewHolder.text.setText(items.get(position).toString());
		
		return convertView;
	}

}
