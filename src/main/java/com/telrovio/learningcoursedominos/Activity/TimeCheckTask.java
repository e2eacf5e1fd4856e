/*
 * Timer task that runs off the UI thread. It parses the training end time and the current minute
 * into the detail activity's shared date fields and derives the OTP deadline from them. It then
 * posts OtpButtonUpdater to the UI thread, which reads those fields.
 */
package com.telrovio.learningcoursedominos.Activity;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

public class TimeCheckTask extends TimerTask {

    public final TrainingDetailCallback callback;
    public final Response<TrainingDetails> response;

    public TimeCheckTask(TrainingDetailCallback callback, Response<TrainingDetails> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        // The current time is formatted and parsed again with the same pattern. This truncates it
        // to the minute, so it compares on the same footing as endDateTime, which carries no
        // seconds.
        String currentTime = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(new Date());

        try {
            callback.activity.endDate = sdf.parse(callback.activity.endDateTime);
            callback.activity.currentDate = sdf.parse(currentTime);
            // Adds 3,600,000 ms, so an end time of 04:30 PM gives a 05:30 PM deadline.
            callback.activity.otpDeadlineMillis = callback.activity.endDate.getTime() + 60 * 60 * 1000; // + 1 Hour in milliseconds...
        } catch (ParseException e) {
            // On a parse failure, fields not yet assigned keep their earlier values, and the UI
            // update below still runs.
            e.printStackTrace();
        }

        callback.activity.runOnUiThread(new OtpButtonUpdater(this));
    }
}
