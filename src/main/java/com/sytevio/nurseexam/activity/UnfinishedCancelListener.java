package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class UnfinishedCancelListener implements DialogInterface.OnClickListener {
    final ExerciseActivity activity;

    UnfinishedCancelListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so the button only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
