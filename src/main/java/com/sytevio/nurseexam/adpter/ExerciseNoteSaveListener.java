/*
 * Saves the text typed into a note dialog as the note of the question with the given title_id,
 * then refreshes the exercise adapter. The text is first stored in the adapter's lastAnswer field,
 * so it stays there even when it is rejected. Empty input only shows a toast. Any other input is
 * written through a series of title_id updates ending with the new note and a note flag of 1.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

class ExerciseNoteSaveListener implements DialogInterface.OnClickListener {
    final ExercisePracAdapter adapter;
    private final EditText textInput;
    private final int titleId;

    ExerciseNoteSaveListener(ExercisePracAdapter adapter, EditText textInput, int titleId) {
        this.adapter = adapter;
        this.textInput = textInput;
        this.titleId = titleId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.lastAnswer = textInput.getText().toString();
        // Only the exact empty string is rejected; input of a single space passes and is saved.
        if (adapter.lastAnswer.equals("")) {
            ToastUtils.showShort("不能为空");
        } else {
            DataBaseTestDB dataBaseTestDB1 = new DataBaseTestDB();
            dataBaseTestDB1.setMynote(adapter.lastAnswer);

            List<?> results = DataDBHelp
                    .searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", titleId);

            // At least one row must match. With an existing note (flag 1), four updates run in
            // order: flag 0, note cleared, new note, flag 1. For example, an old note "x" and
            // input "y" end with note "y" and flag 1.
            if (((DataBaseTestDB) results.get(0)).getIsnoteflag() == 1) {

                DataBaseTestDB dataBaseTestDB2 = new DataBaseTestDB();
                dataBaseTestDB2.setIsnoteflag(0);
                DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB2, "title_id", titleId);

                DataBaseTestDB dataBaseTestDB3 = new DataBaseTestDB();
                dataBaseTestDB3.setMynote("");
                DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB3, "title_id", titleId);

                DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB1, "title_id", titleId);


                DataBaseTestDB dataBaseTestDB4 = new DataBaseTestDB();
                dataBaseTestDB4.setIsnoteflag(1);
                DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB4, "title_id", titleId);
            } else {

                // With no note yet, the text is written first and then the flag is set to 1.
                DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB1, "title_id", titleId);
                DataBaseTestDB dataBaseTestDB5 = new DataBaseTestDB();
                dataBaseTestDB5.setIsnoteflag(1);
                DataDBHelp.updateByTAllData(adapter.context, dataBaseTestDB5, "title_id", titleId);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
