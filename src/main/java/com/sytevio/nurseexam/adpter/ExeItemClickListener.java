package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * 答题笔记图标点击监听器
 * Answer note icon click listener
 */
class ExeItemClickListener implements View.OnClickListener {
    
    /**
     * Fixed when the listener is made and passed unchanged to showNoteDialog on each click.
     */
    private final int position;  // 题目位置 Question position
    final ExeViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    ExeItemClickListener(ExeViewPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showNoteDialog(position);
    }
}
