package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

/**
 * 答题笔记保存对话框监听器
 * Answer note save dialog listener
 */
class ExeNoteSaveDialogListener implements DialogInterface.OnClickListener {
    
    private final EditText input;  // 笔记输入框 Note input field
    private final int position;  // 题目位置 Question position
    final ExeViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    ExeNoteSaveDialogListener(ExeViewPagerAdapter adapter, EditText input, int position) {
        this.adapter = adapter;
        this.input = input;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 获取用户输入的笔记内容 Get user input note content
        adapter.selectedAnswer = input.getText().toString();
        
        // Input goes into adapter.selectedAnswer before this check, so rejected empty text still
        // replaces it. Only the exact empty string is refused.
        if(adapter.selectedAnswer.equals("")) {
            ToastUtils.showShort("不能为空");
        } else {
            DataBaseTestDB note = new DataBaseTestDB();
            note.setMynote(adapter.selectedAnswer);
            
            // 查询是否已存在笔记 Query if note already exists
            List<DataBaseTestDB> queryList = DataDBHelp.searchByTAllData(adapter.context,
                    DataBaseTestDB.class, "title_id", position);
            
            // position serves as the title_id key. Only the first row is read, so a missing row
            // throws.
            if(queryList.get(0).getIsnoteflag() == 1) {
                // 已存在笔记，先清空标记再更新 Note exists, clear flag and update
                DataBaseTestDB updateFlag = new DataBaseTestDB();
                updateFlag.setIsnoteflag(0);
                // With an existing note, four updates run in order: flag 0, empty note, new note,
                // flag 1.
                DataDBHelp.updateByTAllData(adapter.context, updateFlag, "title_id", position);
                
                // 清空旧笔记内容 Clear old note content
                DataBaseTestDB clearNote = new DataBaseTestDB();
                clearNote.setMynote("");
                DataDBHelp.updateByTAllData(adapter.context, clearNote, "title_id", position);
                
                // 保存新笔记 Save new note
                DataDBHelp.updateByTAllData(adapter.context, note, "title_id", position);
                
                // 设置笔记标记 Set note flag
                DataBaseTestDB setFlag = new DataBaseTestDB();
                setFlag.setIsnoteflag(1);
                DataDBHelp.updateByTAllData(adapter.context, setFlag, "title_id", position);
            } else {
                // 首次添加笔记 First time adding note
                DataDBHelp.updateByTAllData(adapter.context, note, "title_id", position);
                
                // 设置笔记标记 Set note flag
                DataBaseTestDB setFlag = new DataBaseTestDB();
                setFlag.setIsnoteflag(1);
                // Both branches end with mynote holding the new text and isnoteflag 1 before the
                // refresh.
                DataDBHelp.updateByTAllData(adapter.context, setFlag, "title_id", position);
            }
            
            // 刷新列表 Refresh list
            adapter.notifyDataSetChanged();
        }
    }
}
