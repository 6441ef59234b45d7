package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class ResultConfirmListener implements DialogInterface.OnClickListener {
    final ExerciseActivity activity;

    ResultConfirmListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the exercise screen. This listener saves nothing itself.
        this.activity.finish();
    }
}
