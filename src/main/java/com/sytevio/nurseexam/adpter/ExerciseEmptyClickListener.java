/*
 * Dialog button handler with an empty click body, so pressing the button runs no action from this
 * code.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

class ExerciseEmptyClickListener implements DialogInterface.OnClickListener {
    final ExercisePracAdapter adapter;

    ExerciseEmptyClickListener(ExercisePracAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
