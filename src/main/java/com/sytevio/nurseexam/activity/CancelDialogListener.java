/*
 * Dialog button listener for the exercise activity whose onClick body is empty, so a click adds no
 * action of its own.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SimpleExerciseActivity activity;

    CancelDialogListener(SimpleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
