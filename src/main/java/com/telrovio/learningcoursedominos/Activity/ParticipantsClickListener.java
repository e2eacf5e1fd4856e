/*
 * Routes a tap on the participants card by training status. A completed training opens the
 * attended-participant list with its id, title, code and count. An ongoing one is refused with a
 * toast, and any other opens participant selection for editing.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;

import retrofit2.Response;

public class ParticipantsClickListener implements View.OnClickListener {
    public final TrainingDetailCallback callback;
    public final Response<TrainingDetails> response;

    public ParticipantsClickListener(TrainingDetailCallback callback, Response<TrainingDetails> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // originalStatus is checked first, so a completed training reaches the attended list
        // whatever the status field says.
        if (response.body().getOriginalStatus().equals("completed")) {
            intent = new Intent(callback.activity, AttendedParticipantListActivity.class);
            intent.putExtra("training_id", callback.activity.trainingId);
            intent.putExtra("training_name", response.body().getTitle());
            intent.putExtra("training_code", response.body().getCode());
            // Concatenating with an empty string turns the count into a String extra, so 12 is
            // sent as "12".
            intent.putExtra("total_participant", response.body().getParticipantsCount() + "");
        } else {
            // Either status field reading "ongoing" is enough to refuse editing. The early return
            // skips the startActivity below.
            if (response.body().getStatus().equals("ongoing") || response.body().getOriginalStatus().equals("ongoing")) {
                Toast.makeText(callback.activity.getApplicationContext(), "You cannot manage / edit participants now", Toast.LENGTH_SHORT).show();
                return;
            }

            intent = new Intent(callback.activity, FinalSelectParticipantActivity.class);
            intent.putExtra("training_id", callback.activity.trainingId);
        }

        callback.activity.startActivity(intent);
    }
}
