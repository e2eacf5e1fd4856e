/*
 * Sets the generate-OTP button's visibility on the UI thread from the training's original status.
 * For completed trainings it also uses the deadline and current minute that TimeCheckTask writes
 * into the activity just before posting this runnable.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.view.View;

public class OtpButtonUpdater implements Runnable {
    public final TimeCheckTask timeCheckTask;

    public OtpButtonUpdater(TimeCheckTask timeCheckTask) {
        this.timeCheckTask = timeCheckTask;
    }

    @Override
    public void run() {
        // The OTP button shows while the training is ongoing, or for a completed one until an hour after its end time
        if (timeCheckTask.response.body().getOriginalStatus() != null && !timeCheckTask.response.body().getOriginalStatus().equals("")) {
            if (timeCheckTask.response.body().getOriginalStatus().equals("ongoing")) {
                timeCheckTask.callback.activity.generateOtpButton.setVisibility(View.VISIBLE);
            } else if (timeCheckTask.response.body().getOriginalStatus().equals("completed")) {
                // The comparison is strict and works at minute precision. For example, an end time
                // of 05:00 PM gives a 06:00 PM deadline, so the button shows at 05:59 PM and hides
                // from 06:00 PM on.
                if (timeCheckTask.callback.activity.otpDeadlineMillis > timeCheckTask.callback.activity.currentDate.getTime()) {
                    timeCheckTask.callback.activity.generateOtpButton.setVisibility(View.VISIBLE);
                } else {
                    timeCheckTask.callback.activity.generateOtpButton.setVisibility(View.GONE);
                }
            } else {
                // Any status other than ongoing or completed hides the button.
                timeCheckTask.callback.activity.generateOtpButton.setVisibility(View.GONE);
            }
        } else {
            timeCheckTask.callback.activity.generateOtpButton.setVisibility(View.GONE);
        }
    }
}
