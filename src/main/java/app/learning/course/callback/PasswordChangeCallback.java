package app.learning.course.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.ChangePasswordActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;

import org.json.JSONObject;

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
        try {
            String status = new JSONObject(response.errorBody().string()).getString("detail");
            new AlertDialog.Builder(activity)
                    .setTitle("Alert !")
                    .setMessage(status)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (response.code() == 401) {
                                activity.startActivity(new Intent(activity, NewBrandSelectionActivity.class));
                                activity.finish();
                            }
                        }
                    })
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
