/*
 * Applies the signed-in user's training status to TrainingDetailActivity after closing its
 * progress dialog; an error or empty answer goes to ErrorAlert. On success it fills the score and
 * both feedback texts, and sets the OTP and feedback cards from the training status it was built
 * with plus the answer's attendance and feedback. It also refills the activity's course list in
 * place and attaches a new TrainingCourseAdapter over it.
 */
package app.learning.core.ui;

import android.view.View;

import app.learning.core.adapter.TrainingCourseAdapter;
import app.training.core.callback.ErrorAlert;

import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.Model.Training.TrainerFeedback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of getUserTraining: the signed-in user's part in the training (attendance, scores, both feedbacks and the
 * training's courses). The OTP card shows while the training is ongoing or completed and the user is not yet
 * present; the feedback card once it is completed and the user has given no feedback.
 */
public class EventStatusCallback implements Callback<TrainerFeedback> {
    public final TrainingDetailActivity activity;
    public final String trainingStatus;

    public EventStatusCallback(TrainingDetailActivity activity, String trainingStatus) {
        this.activity = activity;
        this.trainingStatus = trainingStatus;
    }

    @Override
    public void onResponse(Call<TrainerFeedback> call, Response<TrainerFeedback> response) {
        activity.progressDialog.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            ErrorAlert.show(activity, response);
            return;
        }
        TrainerFeedback status = response.body();
        boolean present = Boolean.TRUE.equals(status.getAttendanceStatus());
        // Status strings are compared exactly. "Ongoing" or "upcoming" counts as not started and
        // keeps the OTP card hidden.
        boolean started = "ongoing".equals(trainingStatus) || "completed".equals(trainingStatus);
        // A null or empty participant feedback both count as none. This hides the feedback heading
        // and text and, for a completed training, shows the feedback card.
        boolean noFeedback = status.getParticipantFeedback() == null || status.getParticipantFeedback().isEmpty();

        // A total score of 7 shows "7/10", and a null score shows "-".
        activity.score.setText(status.getTotalScore() == null ? "-" : status.getTotalScore() + "/10");
        activity.trainerFeedback.setText(status.getTrainerFeedback() == null ? "" : status.getTrainerFeedback());
        activity.participantsFeedback.setText(noFeedback ? "" : status.getParticipantFeedback());
        activity.participantsFeedbackHeading.setVisibility(noFeedback ? View.GONE : View.VISIBLE);
        activity.participantsFeedback.setVisibility(noFeedback ? View.GONE : View.VISIBLE);
        activity.otpCard.setVisibility(started && !present ? View.VISIBLE : View.GONE);
        activity.feedbackCard.setVisibility("completed".equals(trainingStatus) && noFeedback ? View.VISIBLE : View.GONE);

        // Refilled in place and given a new adapter on each answer, so repeated loads neither
        // duplicate courses nor keep stale ones. The heading hides when the list ends up empty.
        activity.courses.clear();
        if (status.getCourses() != null) activity.courses.addAll(status.getCourses());
        activity.courseHeading.setVisibility(activity.courses.isEmpty() ? View.GONE : View.VISIBLE);
        activity.courseAdapter = new TrainingCourseAdapter(activity, activity.courses);
        activity.courseRecyclerView.setAdapter(activity.courseAdapter);
    }

    @Override
    public void onFailure(Call<TrainerFeedback> call, Throwable t) {
        activity.progressDialog.dismiss();
        // On a network failure only the dialog is closed. The cards, texts and course list keep
        // their previous state.
        t.printStackTrace();
    }
}
