/*
 * Lists question banks held in the inherited mList, showing each bank's name and a download-state
 * icon in the item_third layout. The three accessors read the id, state and name of the entry at a
 * position, and getItem returns the entry itself with its position as id. getView inflates a row
 * once, caches its views in a ThirdBankViewHolder set as the tag, and reuses that holder for
 * recycled views.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;

/**
 * 第三方题库适配器
 * Third-party question bank adapter
 */
public class ThirdBankAdapter2 extends NyBaseAdapter<SecThirBankDB> {

	public ThirdBankAdapter2(Context context) {
		super(context);
	}

	/**
	 * 获取指定位置的题库ID
	 * Get question bank ID at specified position
	 */
	public String getDsIdAt(int position) {
		return mList.get(position).getD_s_id();
	}
	
	/**
	 * 获取指定位置的状态
	 * Get state at specified position
	 */
	public String getStateAt(int position) {
		return mList.get(position).getState();
	}
	
	/**
	 * 获取指定位置的名称
	 * Get name at specified position
	 */
	public String getNameAt(int position) {
		return mList.get(position).getD_name();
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
		ThirdBankViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_third, null);
			holder = new ThirdBankViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadImage = (ImageView) convertView.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (ThirdBankViewHolder) convertView.getTag();
		}
		
		// 根据状态显示下载图标 Show download icon based on state
		if (mList.get(position).getState() != null && !mList.get(position).getState().equals("")) {
			// Used when this entry's state string is non-null and non-empty; a null or empty state
			// gives the undownloaded icon.
			holder.downloadImage.setImageResource(R.drawable.paper_download_unvip);
		} else {
			holder.downloadImage.setImageResource(R.drawable.paper_undownload_unvip);
		}
		// The name must not be null here, since toString is called on it.
		holder.titleText.setText(mList.get(position).getD_name().toString());
		return convertView;
	}
}
