/*
 * Saves the text typed in a note dialog into the database row of one question, keyed by the title
 * id given at construction, and also leaves that text in the adapter's pendingText. Empty input
 * only shows a toast and writes nothing, while a string of spaces is not empty and is saved. Each
 * write sends a fresh DataBaseTestDB carrying one changed field, and the adapter is notified after
 * the last write so its rows redraw from the new data.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

/**
 * 笔记保存对话框监听器
 * Note save dialog listener
 */
class NoteSaveDialogListener implements DialogInterface.OnClickListener {
    
    private final EditText noteEdit;  // 笔记编辑输入框 Note edit input field
    private final int titleId;  // 题目ID Title ID
    final SimpleViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    NoteSaveDialogListener(SimpleViewPagerAdapter adapter, EditText noteEdit, int tid) {
        this.adapter = adapter;
        this.noteEdit = noteEdit;
        this.titleId = tid;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.pendingText = noteEdit.getText().toString();
        
        if(adapter.pendingText.equals("")) {
            ToastUtils.showShort("不能为空");
        } else {
            DataBaseTestDB note = new DataBaseTestDB();
            note.setMynote(adapter.pendingText);
            // The row must exist; an empty result makes get(0) throw.
            List<DataBaseTestDB> queryList = DataDBHelp.searchByTAllData(adapter.mContext,
                    DataBaseTestDB.class, "title_id", titleId);
            
            // With an existing note there are four updates in this order: flag to 0, note to
            // empty, the new note, then flag back to 1.
            if(queryList.get(0).getIsnoteflag() == 1) {
                // 已存在笔记，先清空再更新 Note exists, clear and update
                DataBaseTestDB updateFlag = new DataBaseTestDB();
                updateFlag.setIsnoteflag(0);
                DataDBHelp.updateByTAllData(adapter.mContext, updateFlag, "title_id", titleId);
                
                DataBaseTestDB clearNote = new DataBaseTestDB();
                clearNote.setMynote("");
                DataDBHelp.updateByTAllData(adapter.mContext, clearNote, "title_id", titleId);
                
                DataDBHelp.updateByTAllData(adapter.mContext, note, "title_id", titleId);
                
                DataBaseTestDB setFlag = new DataBaseTestDB();
                setFlag.setIsnoteflag(1);
                DataDBHelp.updateByTAllData(adapter.mContext, setFlag, "title_id", titleId);
            } else {
                // 首次保存笔记 First time saving note
                DataDBHelp.updateByTAllData(adapter.mContext, note, "title_id", titleId);
                DataBaseTestDB setFlag = new DataBaseTestDB();
                setFlag.setIsnoteflag(1);
                DataDBHelp.updateByTAllData(adapter.mContext, setFlag, "title_id", titleId);
            }
            
            adapter.notifyDataSetChanged();
        }
    }
}
