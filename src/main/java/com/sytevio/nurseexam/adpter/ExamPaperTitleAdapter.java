/*
 * Shows exam paper titles as rows of the item_third layout, each with the title text and a
 * download-state icon. Count, items and position-based ids come from titles only, and the
 * SecFightExamDB list serves just the icon choice. getView inflates a row once, keeps its text and
 * image views in an ExamPaperTitleViewHolder set as the view tag, and reads that holder back when
 * a recycled view is passed in.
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
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;

import java.util.List;

/**
 * 试卷标题适配器
 * Exam paper title list adapter
 */
public class ExamPaperTitleAdapter extends BaseAdapter {

	private List<String> titles;
	private List<SecFightExamDB> examList;
	private Context context;
	private LayoutInflater inflater;

	public ExamPaperTitleAdapter(Context context, List<String> data, List<SecFightExamDB> list) {
		this.context = context;
		this.titles = data;
		this.examList = list;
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
		ExamPaperTitleViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_third, null);
			holder = new ExamPaperTitleViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadImage = (ImageView) convertView.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (ExamPaperTitleViewHolder) convertView.getTag();
		}

		// 根据状态显示下载图标 Show download icon based on state
		if (examList.get(0).getState() != 0) {
			// Chosen when the first examList entry has a non-zero state, the same test for every
			// row; state 0 gives the undownloaded icon, and an empty examList makes get(0) throw.
			holder.downloadImage.setImageResource(R.drawable.paper_download_unvip);
		} else {
			holder.downloadImage.setImageResource(R.drawable.paper_undownload_unvip);
		}
		holder.titleText.setText(titles.get(position).toString());

		return convertView;
	}

}
