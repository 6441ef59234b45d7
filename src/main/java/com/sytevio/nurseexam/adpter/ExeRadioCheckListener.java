/*
 * Records the option the user checks in a question's radio group, both in memory and in the
 * database row keyed by title_id. It reads currentTitleId, currentPosition, questions, context and
 * activity from the ExeViewPagerAdapter it holds, so that adapter must set the current question
 * before a check change fires. The checked radio id maps to a letter, then the in-memory question
 * and the activity callback are updated. After that the row is written, queried again and written
 * a second time.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 答题单选按钮选择监听器
 * Answer radio button selection listener
 */
class ExeRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    
    final ExeViewPagerAdapter adapter;  // 外部类引用 Outer class reference
    
    ExeRadioCheckListener(ExeViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The database row is found by title id, while the in-memory question is found by list
        // position; the two come from separate adapter fields.
        int tid = adapter.currentTitleId;

        DataBaseTestDB info = adapter.questions.get(adapter.currentPosition);
        List<DataBaseTestDB> list = DataDBHelp.searchByTAllData(adapter.context,
                DataBaseTestDB.class, "title_id", tid);
        // The query must return at least one row, or get(0) throws.
        DataBaseTestDB temDb = list.get(0);

        DataBaseTestDB ansdb = new DataBaseTestDB();
        // Stays null if checkedId matches none of the five buttons, for example -1 when the group
        // is cleared; the updates below then write a null answer.
        String selectedAnswer = null;
        
        // 根据选中的选项设置答案 Set answer based on checked option
        switch (checkedId) {
            case R.id.radioButton1:
                selectedAnswer = "A";
                info.setManswer("A");
                adapter.activity.onPositionSelected(adapter.currentPosition);
                break;
            case R.id.radioButton2:
                selectedAnswer = "B";
                info.setManswer("B");
                adapter.activity.onPositionSelected(adapter.currentPosition);
                break;
            case R.id.radioButton3:
                selectedAnswer = "C";
                info.setManswer("C");
                adapter.activity.onPositionSelected(adapter.currentPosition);
                break;
            case R.id.radioButton4:
                selectedAnswer = "D";
                info.setManswer("D");
                adapter.activity.onPositionSelected(adapter.currentPosition);
                break;
            case R.id.radioButton5:
                selectedAnswer = "E";
                info.setManswer("E");
                adapter.activity.onPositionSelected(adapter.currentPosition);
                break;
        }

        // 更新数据库 Update database
        if (temDb.getDoflag() != 1) {
            temDb.setManswer(selectedAnswer);
            temDb.setDoflag(1);
            DataDBHelp.updateByTAllData(adapter.context, temDb, "title_id", tid);
        } else {
            temDb.setManswer(selectedAnswer);
            DataDBHelp.updateByTAllData(adapter.context, temDb, "title_id", tid);
        }
        
        List<DataBaseTestDB> currentList = DataDBHelp.searchByTAllData(adapter.context,
                DataBaseTestDB.class, "title_id", Integer.valueOf(tid));
        
        if (currentList.get(0).getDoflag() != 1) {
            ansdb.setManswer(selectedAnswer);
            ansdb.setDoflag(1);
            DataDBHelp.updateByTAllData(adapter.context, ansdb, "title_id", tid);
        } else {
            ansdb.setManswer("");
            ansdb.setManswer(selectedAnswer);
            DataDBHelp.updateByTAllData(adapter.context, ansdb, "title_id", tid);
        }
    }
}
