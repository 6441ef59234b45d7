package com.sytevio.nurseexam.activity;

import android.os.Handler;
import android.os.Message;

import com.sytevio.nurseexam.utils.CountdownTimer;

class ExerciseHandler extends Handler {
    final ExerciseActivity activity;

    ExerciseHandler(ExerciseActivity exerciseactivity)
    {
        this.activity = exerciseactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message MSG_TIME carries the time in arg1; other what codes are ignored.
        if (msg.what == CountdownTimer.MSG_TIME) {
            activity.minTimeView.setText(activity.formatTime(msg.arg1));
        }
    }
}
