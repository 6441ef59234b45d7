/*
 * On confirm, counts right and wrong answers across the activity's doneQuestions list and clears
 * each one in the same loop. It then passes the right count to showCommitDialog, swaps the start
 * and stop buttons, and saves the elapsed time.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class ExerciseResetConfirmListener implements DialogInterface.OnClickListener {
    final SimpleExerciseActivity activity;

    ExerciseResetConfirmListener(SimpleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int imag = 0;
        int imag2 = 0;
        for (int i = 0; i < this.activity.doneQuestions.size(); i++) {
            // An answer is right when the stored answer equals the question's answer exactly. For
            // example, 3 matches out of 5 gives imag = 3 and imag2 = 2.
            if (this.activity.doneQuestions.get(i).getManswer().equals(this.activity.doneQuestions.get(i).getQanswer())) {
                imag++;
            } else {
                imag2++;
            }
            // Clearing happens after the comparison for the same question, so each answer is
            // counted before it is wiped.
            this.activity.doneQuestions.get(i).setManswer("");
            this.activity.doneQuestions.get(i).setDoflag(0);
        }
        this.activity.showCommitDialog(imag);
        // 8 and 0 are View.GONE and View.VISIBLE, so the start button hides and the stop button
        // shows.
        this.activity.startButton.setVisibility(8);
        this.activity.stopButton.setVisibility(0);
        this.activity.saveElapsedTime();
    }
}
