/*
 * Grades an exercise when the submit dialog is confirmed. It compares each doneList item's manswer
 * with its qanswer, sets iswrongflag to 0 or 1 and writes the row by title_id. It then clears the
 * answer, done flag and time so the item can be redone. The score is the right count times the
 * first question's sigscore. The result dialog is shown, the pause buttons are swapped and saved
 * progress is deleted. A rank is saved only when classifyId is null.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;

class ExerciseSubmitListener implements DialogInterface.OnClickListener {
    final ExerciseActivity activity;

    ExerciseSubmitListener(ExerciseActivity exerciseactivity)
    {
        this.activity = exerciseactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int errorCount = 0;
        int wrong = 0;
        int right = 0;
        int i = 0;
        for (; i < activity.doneList.size(); i++) {
            if (activity.doneList.get(i).getManswer()
                    .equals(activity.doneList.get(i).getQanswer())) {
                right++;
                activity.doneList.get(i).setIswrongflag(0);
                DataDBHelp.updateByTAllData(activity, activity.doneList.get(i),"title_id",
                        activity.doneList.get(i).getTitle_id());
            } else {
                wrong++;
                activity.doneList.get(i).setIswrongflag(1);
                errorCount++;
                DataDBHelp.updateByTAllData(activity, activity.doneList.get(i),"title_id",
                        activity.doneList.get(i).getTitle_id());
            }
            // These resets are written in a second update, which keeps the wrong flag set just
            // above.
            activity.doneList.get(i).setManswer("");
            activity.doneList.get(i).setDoflag(0);
            activity.doneList.get(i).setSigtime(null);
            DataDBHelp.updateByTAllData(activity, activity.doneList.get(i),"title_id",
                    activity.doneList.get(i).getTitle_id());
        }

        // Example: 8 right with a sigscore of 2 gives 16. The questions list must be non-empty
        // because index 0 is read.
        int score = activity.questions.get(0).getSigscore() * right;
        activity.showResultDialog(right, score);

        activity.startPauseButton.setVisibility(View.GONE);
        activity.stopPauseButton.setVisibility(View.VISIBLE);
        activity.deleteProgress();
        if (activity.classifyId == null) {
            activity.saveRank(score);
        }
    }
}
