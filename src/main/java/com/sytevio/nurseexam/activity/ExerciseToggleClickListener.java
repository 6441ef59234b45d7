/*
 * Toggles the pager adapter's note layout. The activity's currentPosition serves as the flag: 0
 * means hidden and 1 means shown.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class ExerciseToggleClickListener implements View.OnClickListener {
    final SimpleExerciseActivity activity;

    ExerciseToggleClickListener(SimpleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.currentPosition == 0) {
            this.activity.pagerAdapter.showNoteLayout();
            this.activity.currentPosition = 1;
            return;
        }
        this.activity.pagerAdapter.hideNoteLayout();
        // The note button is unchecked only on the hide path. The show path leaves it as it is.
        this.activity.noteButton.setChecked(false);
        this.activity.currentPosition = 0;
    }
}
