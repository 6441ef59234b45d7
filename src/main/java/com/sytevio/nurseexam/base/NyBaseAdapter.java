package com.sytevio.nurseexam.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。Rows live in the adapter's own mList, which is never null; getView is left to
 * the subclasses.
 */
public abstract class NyBaseAdapter<T> extends BaseAdapter {

	protected List<T> mList = new ArrayList<T>();
	protected LayoutInflater mInflater;

	public NyBaseAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 添加数据。The rows are copied, so later changes to the caller's list do not reach the
	 * adapter. A null list adds nothing. Notifies either way.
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

	/**
	 * 删除一行。Only the adapter's own copy changes, not the list passed to addAll.
	 */
	public void remove(int position) {
		mList.remove(position);
		notifyDataSetChanged();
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
}
