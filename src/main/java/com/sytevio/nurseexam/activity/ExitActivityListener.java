/*
 * Dialog button listener that finishes the held exercise activity, whatever button index arrives
 * in which.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class ExitActivityListener implements DialogInterface.OnClickListener {
    final SimpleExerciseActivity activity;

    ExitActivityListener(SimpleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
