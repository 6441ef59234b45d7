/*
 * Handles the confirm button of a note delete dialog for one question, identified by the title id
 * given at construction. It queries the row for that title id and, only if the row's note flag is
 * 1, blanks the note, resets the flag to 0 and refreshes the adapter.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 笔记删除对话框监听器
 * Note delete dialog listener
 */
class NoteDeleteDialogListener implements DialogInterface.OnClickListener {
    
    private final int titleId;  // 题目ID Title ID
    final SimpleViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    NoteDeleteDialogListener(SimpleViewPagerAdapter adapter, int tid) {
        this.adapter = adapter;
        this.titleId = tid;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<DataBaseTestDB> queryList = DataDBHelp.searchByTAllData(adapter.mContext,
                DataBaseTestDB.class, "title_id", titleId);
        
        if(queryList.get(0).getIsnoteflag() == 1) {
            // 清空笔记内容 Clear note content
            DataBaseTestDB clearNote = new DataBaseTestDB();
            clearNote.setMynote("");
            DataDBHelp.updateByTAllData(adapter.mContext, clearNote, "title_id", titleId);
            
            // 更新笔记标记 Update note flag
            clearNote.setIsnoteflag(0);
            // This second write reuses the same object, so it sends the empty note again together
            // with flag 0.
            DataDBHelp.updateByTAllData(adapter.mContext, clearNote, "title_id", titleId);
            adapter.notifyDataSetChanged();
        }
    }
}
