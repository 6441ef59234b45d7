/*
 * Dialog button handler whose click does nothing; it only holds the adapter it was built with.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

class ExerciseDismissListener implements DialogInterface.OnClickListener {
    final ExercisePracAdapter adapter;

    ExerciseDismissListener(ExercisePracAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
