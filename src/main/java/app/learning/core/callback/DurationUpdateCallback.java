/*
 * Handles the server's answer to a training-duration change for TrainersTrainingDetailActivity.
 * Each path first closes the activity's progress dialog. Success toasts and reloads the training's
 * details, an error response goes to ErrorAlert, and a network failure toasts the exception
 * message.
 */
package app.learning.core.callback;

import android.widget.Toast;

import app.training.core.callback.ErrorAlert;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.TrainersTrainingDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** After a duration change: reloads the training's details, or shows the server's "detail". */
public class DurationUpdateCallback implements Callback<JsonObject> {
    public final TrainersTrainingDetailActivity activity;

    public DurationUpdateCallback(TrainersTrainingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity.getApplicationContext(), "Duration updated", Toast.LENGTH_SHORT).show();
            // Reloading refreshes the screen with the new duration. The return keeps the error
            // alert below from also showing.
            activity.loadTrainingDetails();
            return;
        }
        ErrorAlert.show(activity, ErrorAlert.detail(response, response.message()));
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
