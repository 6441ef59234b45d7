package com.sytevio.nurseexam.activity;

import android.os.Handler;
import android.os.Message;

import com.sytevio.nurseexam.utils.CountdownTimer;

class ExerciseTimerHandler extends Handler {
    final SimpleExerciseActivity activity;

    ExerciseTimerHandler(SimpleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message MSG_TIME updates the timer text. arg1 holds the value passed to formatTime.
        if (msg.what == CountdownTimer.MSG_TIME) {
            this.activity.minTimeView.setText(this.activity.formatTime(msg.arg1));
        }
    }
}
