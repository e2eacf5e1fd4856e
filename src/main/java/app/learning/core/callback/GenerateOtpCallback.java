/*
 * Closes the activity's progress dialog, then shows either the attendance OTP from the response or
 * the error text in a dialog that only Ok can close. A network failure only toasts the exception
 * message.
 */
package app.learning.core.callback;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.TrainersTrainingDetailActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the attendance OTP the server made for the training, or the server's "detail". */
public class GenerateOtpCallback implements Callback<JsonObject> {
    public final TrainersTrainingDetailActivity activity;

    public GenerateOtpCallback(TrainersTrainingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        String title, message;
        // Success needs both a 2xx status and a body. The OTP is read from the body's "otp" field
        // as a string.
        if (response.isSuccessful() && response.body() != null) {
            title = "Attendance OTP";
            message = "Share this OTP with the participants: " + response.body().get("otp").getAsString();
        } else {
            title = "Alert !";
            try {
                // Any exception here falls back to the HTTP status message. That covers no error
                // body, a body that is not JSON, or JSON without "detail".
                message = new JSONObject(response.errorBody().string()).getString("detail");
            } catch (Exception e) {
                message = response.message();
            }
            Log.e("Status", message);
        }
        // setCancelable(false) keeps back and outside taps from dismissing it, so the OTP stays
        // until the user presses Ok.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).create().show();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
