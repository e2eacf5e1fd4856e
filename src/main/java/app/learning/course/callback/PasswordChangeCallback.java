package app.learning.course.callback;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.training.core.callback.ErrorAlert;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.ChangePasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of changePassword on the side menu's ChangePasswordActivity: on success the server's message and the
 * screen closes; on an error the server's "detail" in an "Alert !" (a rejected session's Ok leads to brand selection).
 */
public class PasswordChangeCallback implements Callback<JsonObject> {

    public ChangePasswordActivity activity;

    public PasswordChangeCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            String message = body != null && body.has("message") ? body.get("message").getAsString() : "Password changed";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        ErrorAlert.show(activity, response, ErrorAlert.Leave.UNAUTHORIZED);
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
