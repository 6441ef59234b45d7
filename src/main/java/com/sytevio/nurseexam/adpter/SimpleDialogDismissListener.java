package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

/**
 * 简单答题对话框关闭监听器
 * Simple exam dialog dismiss listener
 */
class SimpleDialogDismissListener implements DialogInterface.OnClickListener {
    
    final SimpleViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    SimpleDialogDismissListener(SimpleViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Nothing is written or refreshed; the button only lets the dialog close.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 不做任何操作 Do nothing
    }
}
