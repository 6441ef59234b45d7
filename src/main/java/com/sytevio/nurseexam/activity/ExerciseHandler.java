package com.sytevio.nurseexam.activity;

import android.os.Handler;
import android.os.Message;

class ExerciseHandler extends Handler {
    final ExerciseActivity activity;

    ExerciseHandler(ExerciseActivity exerciseactivity)
    {
        this.activity = exerciseactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1206 carries the time in arg1; other what codes are ignored.
        if (msg.what == 1206) {
            activity.minTimeView.setText(activity.formatTime(msg.arg1));
        }
    }
}
