/*
 * About screen that requests a window feature before inflating item_my_about. It needs no data
 * setup because initData is empty.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.BaseActivity;

/**
 * @description  关于
 */
public class mAboutActivity extends BaseActivity {
    @Override
    protected void setContentLayout() {
        // The feature request comes before setContentView, which Android requires for window
        // features.
        requestWindowFeature(1);
        setContentView(R.layout.item_my_about);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
