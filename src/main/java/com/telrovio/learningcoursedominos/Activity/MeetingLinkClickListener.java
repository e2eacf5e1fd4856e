/*
 * Opens the meeting link from a fetched training-details response in whichever app handles
 * ACTION_VIEW for that URI, starting it from the detail activity that the callback holds.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;

import retrofit2.Response;

public class MeetingLinkClickListener implements View.OnClickListener {
    public final TrainingDetailCallback callback;
    public final Response<TrainingDetails> response;

    public MeetingLinkClickListener(TrainingDetailCallback callback, Response<TrainingDetails> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // The link is read from the stored response body when the click happens, not when the
        // listener is built.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getMeetingLink()));
        // startActivity throws when no installed app can handle the URI, so the catch logs the
        // failure and the screen stays open.
        try {
            callback.activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
