/*
 * Lists saved RankDB results in item_myrank_list rows with two titles, a score and a date. idAt
 * gives the record's t_id for a tapped row. The four views of each row are cached in a
 * RankListViewHolder tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.RankDB;

public class RankListAdapter extends NyBaseAdapter<RankDB> {

	public RankListAdapter(Context context) {
		super(context);
	}

	public int idAt(int position) {
		return mList.get(position).getT_id();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankListViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_myrank_list, null);
			viewHolder = new RankListViewHolder();
			viewHolder.title = (TextView)convertView.findViewById(R.id.test_title);
			viewHolder.subTitle = (TextView)convertView.findViewById(R.id.test_title2);
			viewHolder.score = (TextView)convertView.findViewById(R.id.my_score);
			viewHolder.time = (TextView)convertView.findViewById(R.id.test_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RankListViewHolder)convertView.getTag();
		}
		RankDB rankDB = new RankDB();
		rankDB = mList.get(position);
		
		viewHolder.title.setText(rankDB.getTitle());
		viewHolder.subTitle.setText(rankDB.getTitle2());
		// Concatenating with "" turns the score into a String, so setText treats it as text even
		// when getScore returns a number.
		viewHolder.score.setText(rankDB.getScore() + "");
		viewHolder.time.setText(rankDB.getDate());
		return convertView;
	}
}
