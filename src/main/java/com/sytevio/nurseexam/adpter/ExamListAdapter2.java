/*
 * Binds a list of exam titles to rows of the item_third layout, each row showing the title text
 * and a download-state icon. Row count, items and ids come from titles alone, with each id equal
 * to its position, and examList is read only to pick the icon. getView inflates a row once, caches
 * its two child views in an ExamListViewHolder stored as the view tag, and reads that holder back
 * when the list passes in a recycled view.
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
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;

import java.util.List;

/**
 * 考试列表适配器2
 * Exam list adapter version 2
 */
public class ExamListAdapter2 extends BaseAdapter {
	
	private List<String> titles;
	private List<SecExamDB> examList;
	private Context context;
	private LayoutInflater inflater;
	
	public ExamListAdapter2(Context context, List<String> titles, List<SecExamDB> examList) {
		this.context = context;
		this.titles = titles;
		this.examList = examList;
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
		ExamListViewHolder holder = null;
		// Only a fresh inflate fills the holder, so the cast in the else branch relies on every
		// recycled view having been built here.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_third, null);
			holder = new ExamListViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadImage = (ImageView) convertView.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (ExamListViewHolder) convertView.getTag();
		}
		
		// 根据状态设置下载图标 Set download icon based on state
		if (examList.get(0).getState() != 0) {
			// Taken when the first examList entry has a non-zero state, the same test for every
			// row; an empty examList makes get(0) throw.
			holder.downloadImage.setImageResource(R.drawable.paper_download_unvip);
		} else {
			holder.downloadImage.setImageResource(R.drawable.paper_undownload_unvip);
		}
        
		holder.titleText.setText(titles.get(position).toString());
		return convertView;
	}

}
