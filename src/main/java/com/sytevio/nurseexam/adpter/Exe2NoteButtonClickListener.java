package com.sytevio.nurseexam.adpter;

import android.view.View;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

/**
 * 答题模式2笔记按钮点击监听器
 * Answer mode 2 note button click listener
 */
class Exe2NoteButtonClickListener implements View.OnClickListener {
    
    /**
     * This position is also used below as the title_id key in the database query.
     */
    private final int position;  // 题目位置 Question position
    private final TextView noteText;  // 笔记文本显示 Note text display
    final ExeViewPagerAdapter2 adapter;  // 外部类引用 Outer class reference
    
    Exe2NoteButtonClickListener(ExeViewPagerAdapter2 adapter, int position, TextView noteText) {
        this.adapter = adapter;
        this.position = position;
        this.noteText = noteText;
    }

    @Override
    public void onClick(View v) {
        // 检查笔记是否存在 Check if note exists
        List<DataBaseTestDB> queryList = DataDBHelp.searchByTAllData(adapter.mContext,
                DataBaseTestDB.class, "title_id", position);
        
        // Only the first row for this key is checked; an empty result throws. Without a flagged
        // note, only the toast and label change and no dialog opens.
        if(queryList.get(0).getIsnoteflag() != 1) {
            ToastUtils.showShort("笔记以为空");
            noteText.setText("为添加笔记");
        } else {
            // 显示删除确认对话框 Show delete confirmation dialog
            adapter.showDeleteDialog(position);
        }
    }
}
