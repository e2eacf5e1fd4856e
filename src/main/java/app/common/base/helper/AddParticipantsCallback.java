/*
 * Handles the reply to the add-participants request started by SelectParticipantsActivity. The
 * progress dialog is closed for every outcome; success opens FinalSelectParticipantActivity with
 * the activity's trainingId, and an HTTP error status is handed to ErrorAlert.
 */
package app.common.base.helper;

import android.content.Intent;
import android.widget.Toast;

import app.training.core.callback.ErrorAlert;

import com.telrovio.learningcoursedominos.Activity.FinalSelectParticipantActivity;
import com.telrovio.learningcoursedominos.Activity.SelectParticipantsActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** After the chosen participants are added to the training, continues to the training's participant list. */
public class AddParticipantsCallback implements Callback<ResponseBody> {
    public final SelectParticipantsActivity activity;

    public AddParticipantsCallback(SelectParticipantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissed before the branch, so the dialog closes on success and error alike.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            Intent intent = new Intent(activity, FinalSelectParticipantActivity.class);
            intent.putExtra("training_id", activity.trainingId);
            activity.startActivity(intent);
        } else {
            ErrorAlert.show(activity, response);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A network failure shows only the exception message, and nothing is retried.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
