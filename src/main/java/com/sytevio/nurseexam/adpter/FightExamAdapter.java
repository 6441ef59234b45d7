/*
 * Besides building rows, exposes each paper's id, first title and state by position, so callers
 * can read the chosen paper without casting getItem.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;

/**
 * Lists SecFightExamDB papers in item_second2 rows, each with two title lines and a score.
 */
public class FightExamAdapter extends NyBaseAdapter<SecFightExamDB> {

	public FightExamAdapter(Context context) {
		super(context);
	}

	/**
	 * Each accessor indexes mList directly, so position must be within its size.
	 */
	public int idAt(int position) {
		return mList.get(position).getT_id();
	}

	public String titleAt(int position) {
		return mList.get(position).getT_tit_1();
	}

	public int stateAt(int position) {
		return mList.get(position).getState();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means a new row: the layout is inflated once and its views cached in
		// a FightExamViewHolder tag, which later calls reuse.
		FightExamViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_second2, null);
			viewHolder = new FightExamViewHolder();
			viewHolder.itemTitle = (TextView)convertView.findViewById(R.id.item_title);
			viewHolder.score = (TextView)convertView.findViewById(R.id.score);
			viewHolder.subjectTitle = (TextView)convertView.findViewById(R.id.subject_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FightExamViewHolder)convertView.getTag();
		}

		SecFightExamDB secExamDB = new SecFightExamDB();
		secExamDB = mList.get(position);
		viewHolder.itemTitle.setText(secExamDB.getT_tit_1());
		viewHolder.subjectTitle.setText(secExamDB.getT_tit_2());
		// The score goes through String.valueOf so that setText receives text rather than a number
		// it could read as a resource id.
		viewHolder.score.setText(String.valueOf(secExamDB.getT_sco()));
		return convertView;
	}
}
