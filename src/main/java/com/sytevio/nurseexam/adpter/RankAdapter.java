/*
 * Shows ranking entries in item_rank rows: number and score as text, plus an image that Universal
 * Image Loader fetches from the entry's color URL. Rows are recycled through a RankItemHolder kept
 * as the view tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.Rank;

public class RankAdapter extends NyBaseAdapter<Rank> {

	public RankAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankItemHolder itemHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_rank, null);
			itemHolder = new RankItemHolder();
			itemHolder.colorImage = (ImageView)convertView.findViewById(R.id.color);
			itemHolder.num = (TextView)convertView.findViewById(R.id.num);
			itemHolder.score = (TextView)convertView.findViewById(R.id.score);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (RankItemHolder)convertView.getTag();
		}
		Rank rank = new Rank();//实例化一个对象
		rank = mList.get(position);//获取列表获取子项
		itemHolder.num.setText(rank.getNum());
		itemHolder.score.setText(rank.getScore());
		
		// The URL is also stored as the ImageView's tag, then displayImage loads it asynchronously
		// into that view with ImageOptions.defaultOptions().
		itemHolder.colorImage.setTag(rank.getColorurl());
		ImageLoader.getInstance().displayImage(rank.getColorurl(), itemHolder.colorImage, ImageOptions.defaultOptions());
		return convertView;
	}
	
	

}
