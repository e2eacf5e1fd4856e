package com.telrovio.learningcoursedominos.Activity;

import h.x;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

public class TimeCheckTask extends TimerTask {

    public final TrainingDetailCallback callback;
    public final x response;

    public TimeCheckTask(TrainingDetailCallback callback, x response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        String currentTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());

        try {
            callback.activity.startDate = sdf.parse(callback.activity.startTimeText);
            callback.activity.currentDate = sdf.parse(currentTime);
            callback.activity.endTimeMillis = callback.activity.startDate.getTime() + 60 * 60 * 1000; // + 1 Hour in milliseconds...
        } catch (ParseException e) {
            e.printStackTrace();
        }

        callback.activity.runOnUiThread(new OtpButtonUpdater(this));
    }
}
