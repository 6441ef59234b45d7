/*
 * Lists questions for review, one row each with the numbered stem, the text of the correct option
 * and the user's note when one is flagged. Recycled rows are reused through a ContentViewHolder
 * stored as the view tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

public class ContentListAdapter extends NyBaseAdapter<DataBaseTestDB> {

	public ContentListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_content, null);
			viewHolder = new ContentViewHolder();
			viewHolder.textQuestion = (TextView)convertView.findViewById(R.id.text_question);
			viewHolder.textAnswer = (TextView)convertView.findViewById(R.id.text_answer);
			viewHolder.textNote  = (TextView)convertView.findViewById(R.id.text_note);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ContentViewHolder)convertView.getTag();
		}

		// The correct letter picks which option text to show; for example, a qanswer of "C" shows
		// getAnswerC(). A letter outside A to E leaves key null, so the row reads "答案：null".
		String key = null;
		if (mList.get(position).getQanswer().equals("A")) {
			key = mList.get(position).getAnswerA();
		} else if (mList.get(position).getQanswer().equals("B")) {
			key = mList.get(position).getAnswerB();
		} else if (mList.get(position).getQanswer().equals("C")) {
			key = mList.get(position).getAnswerC();
		} else if (mList.get(position).getQanswer().equals("D")) {
			key = mList.get(position).getAnswerD();
		} else if (mList.get(position).getQanswer().equals("E")) {
			key = mList.get(position).getAnswerE();
		}
		
		//设置笔记栏的显示
				if (mList.get(position).getIsnoteflag() != 1) {
					viewHolder.textNote.setText("笔记：" + " ");
					viewHolder.textNote.setVisibility(View.GONE);
				} else {
					String myNote = mList.get(position).getMynote();
					viewHolder.textNote.setVisibility(View.VISIBLE);
					viewHolder.textNote.setText("笔记：" + myNote);
				}

		viewHolder.textQuestion.setText((position + 1) + "." + mList.get(position).getTest_subject());
		viewHolder.textAnswer.setText("答案：" + key);
		return convertView;
	}

}
