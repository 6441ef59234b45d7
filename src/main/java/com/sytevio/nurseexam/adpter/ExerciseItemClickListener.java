/*
 * Click handler that asks the exercise adapter to show its note dialog for the row position fixed
 * at construction.
 */
package com.sytevio.nurseexam.adpter;

import android.view.View;

class ExerciseItemClickListener implements View.OnClickListener {
    final ExercisePracAdapter adapter;
    private final int position;

    ExerciseItemClickListener(ExercisePracAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showNoteDialog(position);
    }
}
