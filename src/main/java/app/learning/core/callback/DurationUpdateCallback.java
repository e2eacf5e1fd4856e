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
            activity.loadTrainingDetails();
            return;
        }
        String message;
        try {
            message = new JSONObject(response.errorBody().string()).getString("detail");
        } catch (Exception e) {
            message = response.message();
        }
        Log.e("Status", message);
        new AlertDialog.Builder(activity).setTitle("Alert !").setMessage(message).setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).create().show();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
