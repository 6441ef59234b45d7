/*
 * Dialog button handler that removes the saved note of one question, found by its title_id, and
 * then refreshes the exercise adapter. It clears the note only when the stored note flag is 1.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

class ExerciseDeleteNoteListener implements DialogInterface.OnClickListener {
    final ExercisePracAdapter adapter;
    private final int titleId;

    ExerciseDeleteNoteListener(ExercisePracAdapter adapter, int titleId) {
        this.adapter = adapter;
        this.titleId = titleId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<?> results = DataDBHelp
                .searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", titleId);

        // At least one row must match titleId, because only the first is read. A flag other than 1
        // leaves the record and the list untouched.
        if (((DataBaseTestDB) results.get(0)).getIsnoteflag() == 1) {
            DataBaseTestDB dataBaseTestDB3 = new DataBaseTestDB();
            dataBaseTestDB3.setMynote("");
            DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB3, "title_id", titleId);

            // The same object, still carrying the cleared note, is written again now also holding
            // flag 0.
            dataBaseTestDB3.setIsnoteflag(0);
            DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB3, "title_id", titleId);
            adapter.notifyDataSetChanged();
        }
    }
}
