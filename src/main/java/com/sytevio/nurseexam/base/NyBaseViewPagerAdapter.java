package com.sytevio.nurseexam.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器基类。mContext and mList are public because the adapters' listeners read them.
 * getCount, isViewFromObject and the page methods are left to the subclasses.
 */
public abstract class NyBaseViewPagerAdapter<T> extends PagerAdapter {

	public Context mContext;
	public List<T> mList = new ArrayList<T>();
	protected LayoutInflater mInflater;

	/**
	 * The context may be null; mInflater then stays null as well.
	 */
	public NyBaseViewPagerAdapter(Context context) {
		mContext = context;
		if (context != null) {
			mInflater = LayoutInflater.from(context);
		}
	}

	/**
	 * 添加数据。Copies the rows; a null list adds nothing. Notifies either way.
	 */
	public void addAll(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}
}
