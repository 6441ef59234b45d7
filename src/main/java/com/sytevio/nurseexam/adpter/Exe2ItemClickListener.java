package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * 答题模式2笔记图标点击监听器
 * Answer mode 2 note icon click listener
 */
class Exe2ItemClickListener implements View.OnClickListener {
    
    /**
     * Fixed when the listener is made and passed unchanged to showNoteDialog on every click.
     */
    private final int position;  // 题目位置 Question position
    final ExeViewPagerAdapter2 adapter;  // 外部类引用 Outer class reference
    
    Exe2ItemClickListener(ExeViewPagerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showNoteDialog(position);
    }
}
