package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 答题笔记删除对话框监听器
 * Answer note delete dialog listener
 */
class ExeNoteDeleteDialogListener implements DialogInterface.OnClickListener {
    
    private final int position;  // 题目位置 Question position
    final ExeViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    ExeNoteDeleteDialogListener(ExeViewPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 查询笔记是否存在 Query if note exists
        List<DataBaseTestDB> queryList = DataDBHelp.searchByTAllData(adapter.context,
                DataBaseTestDB.class, "title_id", position);
        
        // Only the first row for this title_id is read; an empty result throws. With no flagged
        // note, nothing is changed or refreshed.
        if(queryList.get(0).getIsnoteflag() == 1) {
            // 清空笔记内容 Clear note content
            DataBaseTestDB clearNote = new DataBaseTestDB();
            clearNote.setMynote("");
            DataDBHelp.updateByTAllData(adapter.context, clearNote, "title_id", position);
            
            // 清除笔记标记 Clear note flag
            clearNote.setIsnoteflag(0);
            // clearNote still carries the empty note, so this update writes both the empty text
            // and flag 0.
            DataDBHelp.updateByTAllData(adapter.context, clearNote, "title_id", position);
            
            // 刷新列表 Refresh list
            adapter.notifyDataSetChanged();
        }
    }
}
