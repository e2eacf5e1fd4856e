package app.learning.course;

import android.util.Log;
import android.widget.Toast;

import app.training.core.callback.ErrorAlert;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.ParticipantProgressionDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** What the answers to the manager's Save and Submit share: closes the loader; on success tells the server's message and reloads the module, else shows the "detail" alert. */
public class ChecklistAnswerCallback implements Callback<JsonObject> {

    public final ParticipantProgressionDetailActivity activity;

    public ChecklistAnswerCallback(ParticipantProgressionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().has("message")) {
                Toast.makeText(activity, response.body().get("message").getAsString(), Toast.LENGTH_SHORT).show();
            }
            activity.loadModule();
        } else {
            ErrorAlert.show(activity, response, ErrorAlert.Leave.SESSION_TAKEN);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.e("onFailure", "" + t.getLocalizedMessage());
    }
}
