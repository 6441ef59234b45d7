package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

/**
 * 答题取消对话框监听器
 * Answer cancel dialog listener
 */
class ExeDialogCancelListener implements DialogInterface.OnClickListener {
    
    final ExeViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    ExeDialogCancelListener(ExeViewPagerAdapter adapter) {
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
