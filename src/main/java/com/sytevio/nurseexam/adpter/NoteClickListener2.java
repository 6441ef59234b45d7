/*
 * Click handler that checks whether the question stored under a title_id equal to the row position
 * has a note. It either reports that none exists or asks the adapter for the delete dialog.
 */
package com.sytevio.nurseexam.adpter;

import android.view.View;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

class NoteClickListener2 implements View.OnClickListener {
    final ExercisePracAdapter adapter;
    private final int position;
    private final TextView hintView;

    NoteClickListener2(ExercisePracAdapter adapter, int position, TextView hintView) {
        this.adapter = adapter;
        this.position = position;
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        List<?> results = DataDBHelp
                .searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", position);

        // Any flag other than 1 counts as no note: a toast appears and the hint view's text
        // changes.
        if (((DataBaseTestDB) results.get(0)).getIsnoteflag() != 1) {
            ToastUtils.showShort("笔记以为空");
            hintView.setText("为添加笔记");
        } else {
            adapter.showDeleteDialog(position);
        }
    }
}
