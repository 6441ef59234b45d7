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
        // selectedIndex 0 means notes hidden and 1 shown; each click flips it. Hiding also unchecks
        // the note button.
        if (activity.selectedIndex == 0) {
            activity.adapter.showNotes();
            activity.selectedIndex = 1;
        } else {
            activity.adapter.hideNotes();
            activity.noteButton.setChecked(false);
            activity.selectedIndex = 0;
        }
    }
}
