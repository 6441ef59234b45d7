package com.sytevio.nurseexam.activity;

import android.os.Handler;
import android.os.Message;

class ExerciseTimerHandler extends Handler {
    final SimpleExerciseActivity activity;

    ExerciseTimerHandler(SimpleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 1206 updates the timer text. arg1 holds the value passed to formatTime.
        if (msg.what == 1206) {
            this.activity.minTimeView.setText(this.activity.formatTime(msg.arg1));
        }
    }
}
