package com.sytevio.nurseexam.activity;

import android.view.View;

class ExercisePauseToggleListener implements View.OnClickListener {
    final ExerciseActivity activity;

    ExercisePauseToggleListener(ExerciseActivity exerciseactivity)
    {
        this.activity = exerciseactivity;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex 0 means stopped and 1 playing; each click flips it. Stopping also unchecks
        // the note button.
        if (activity.selectedIndex == 0) {
            activity.adapter.startPlay();
            activity.selectedIndex = 1;
        } else {
            activity.adapter.stopPlay();
            activity.noteButton.setChecked(false);
            activity.selectedIndex = 0;
        }
    }
}
