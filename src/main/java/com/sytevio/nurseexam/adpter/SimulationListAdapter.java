/*
 * Binds simulation exam titles to rows of the item_third layout, each row showing the title text
 * and a download-state icon. Count, items and position-based ids come from titles alone, and
 * simulationList is read only to pick the icon. getView inflates a row once, caches its two views
 * in a SimulationListViewHolder set as the tag, and reads that holder back when a recycled view is
 * passed in.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;

import java.util.List;

/**
 * 模拟考试列表适配器
 * Simulation exam list adapter
 */
public class SimulationListAdapter extends BaseAdapter {

	private List<String> titles;
	private List<SecSimulationDB> simulationList;
	private LayoutInflater inflater;

	public SimulationListAdapter(Context context, List<String> data, List<SecSimulationDB> list) {
		this.titles = data;
		this.simulationList = list;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimulationListViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_third, null);
			holder = new SimulationListViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadImage = (ImageView) convertView.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (SimulationListViewHolder) convertView.getTag();
		}

		// 根据状态设置下载图标 Set download icon based on state
		if (simulationList.get(0).getState() != 0) {
			// Taken when the first simulationList entry has a non-zero state, the same test for
			// every row; an empty simulationList makes get(0) throw.
			holder.downloadImage.setImageResource(R.drawable.paper_download_unvip);
		} else {
			holder.downloadImage.setImageResource(R.drawable.paper_undownload_unvip);
		}

		holder.titleText.setText(titles.get(position).toString());
		return convertView;
	}

}
