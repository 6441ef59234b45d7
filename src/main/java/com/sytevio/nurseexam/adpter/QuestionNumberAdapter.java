package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 题目答题卡适配器
 * Question number grid adapter for answer sheet
 */
public class QuestionNumberAdapter extends NyBaseAdapter<DataBaseTestDB> {

	private List<DataBaseTestDB> items;

	public QuestionNumberAdapter(Context context, List<DataBaseTestDB> list) {
		super(context);
		// Kept by reference. getView reads it by position, so it must cover every position shown.
		this.items = list;
	}

	/**
	 * 获取题号视图，显示题号和答题状态 Get question number view with answer status
	 */
	@Override
	public View getView(int currentpotion, View convertView, ViewGroup parent) {
		// Icon order: a stored answer equal to the correct one shows png_right even when doflag is
		// 0. Otherwise doflag 0 shows temp and anything else png_error. getManswer must not be
		// null.
		QuestionNumberViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_tcard, null);
			holder = new QuestionNumberViewHolder();
			holder.numberText = (TextView) convertView.findViewById(R.id.tcard_txt);
			holder.judgeImage = (ImageView) convertView.findViewById(R.id.img_judge);
			convertView.setTag(holder);
		} else {
			holder = (QuestionNumberViewHolder) convertView.getTag();
		}

		// 设置题号 Set question number
		holder.numberText.setText((currentpotion + 1) + "");
		
		// 根据答题状态设置图标 Set icon based on answer status
		if (items.get(currentpotion).getManswer().equals(items.get(currentpotion).getQanswer())) {
			// 答对 Correct answer
			holder.judgeImage.setImageResource(R.drawable.png_right);
		} else if (items.get(currentpotion).getDoflag() == 0) {
			// 未答 Not answered
			holder.judgeImage.setImageResource(R.drawable.temp);
		} else {
			// 答错 Wrong answer
			holder.judgeImage.setImageResource(R.drawable.png_error);
		}
		return convertView;
	}
}
