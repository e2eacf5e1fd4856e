/*
 * Handles the feedback dialog's Submit tap. The typed text goes to submitTrainingFeedback, and
 * only a successful answer closes the dialog and reloads the training detail. An error answer goes
 * to ErrorAlert, and a network failure only prints its stack trace; both leave the dialog open.
 */
package app.learning.core.ui;

import android.view.View;
import android.widget.Toast;

import app.training.core.callback.ErrorAlert;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends the participant's feedback on the training, then closes the dialog and reloads the detail. */
public class FeedbackSubmitListener implements View.OnClickListener {
    public final TrainingDetailActivity activity;

    public FeedbackSubmitListener(TrainingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed, so surrounding spaces are not sent; for example "  good " goes as
        // "good".
        String feedback = activity.feedbackInput.getText().toString().trim();
        ApiClient.getApi().submitTrainingFeedback(activity.token, activity.trainingId, activity.userId, feedback)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Any non-2xx answer stops here, so the dialog stays open with its text
                        // for another try.
                        if (!response.isSuccessful()) {
                            ErrorAlert.show(activity, response);
                            return;
                        }
                        activity.feedbackDialog.dismiss();
                        Toast.makeText(activity, "Feedback submitted", Toast.LENGTH_SHORT).show();
                        // The training detail is fetched again only after the server has accepted
                        // the feedback.
                        activity.loadTrainingDetails();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }
}
