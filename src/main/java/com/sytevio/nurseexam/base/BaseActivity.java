package com.sytevio.nurseexam.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * 所有页面的基类。onCreate 依次调用 setContentLayout、bindViews、initData。
 * The base sets no content view and requests no window feature; subclasses do both in
 * setContentLayout.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout();
		bindViews();
		initData(savedInstanceState);
	}

	/**
	 * 设置布局。Called first: requestWindowFeature and setContentView belong here.
	 */
	protected abstract void setContentLayout();

	/**
	 * 查找控件。Empty by default; runs after setContentLayout.
	 */
	protected void bindViews() {
	}

	/**
	 * 初始化数据。Runs last, after the views are bound.
	 */
	protected abstract void initData(Bundle savedInstanceState);
}
