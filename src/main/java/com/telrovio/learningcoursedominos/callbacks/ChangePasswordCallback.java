/*
 * Handles the changePassword reply. Both outcomes first close the activity's loading dialog. A 2xx
 * reply opens MainActivity as a new task and finishes this screen. Any other reply shows an alert
 * built with ErrorAlert.detail. A network failure shows the throwable's message.
 */
package com.telrovio.learningcoursedominos.callbacks;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.training.core.callback.ErrorAlert;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.LoginChangePasswordActivity;
import com.telrovio.learningcoursedominos.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of changePassword on the first-login LoginChangePasswordActivity: the new password is stored and the user
 * goes on to the home dashboard; otherwise the server's "detail" is shown.
 */
public class ChangePasswordCallback implements Callback<JsonObject> {

    /**
     * The activity's loadingDialog must already be set when the call is enqueued, because both
     * callbacks dismiss it.
     */
    public LoginChangePasswordActivity activity;

    public ChangePasswordCallback(LoginChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            Intent intent = new Intent(activity, MainActivity.class);
            // Clearing the task removes the sign-in screens from the back stack, so Back cannot
            // return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ErrorAlert.showMessage(activity, ErrorAlert.detail(response, "Something went wrong."));
        }
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        activity.loadingDialog.dismiss();
        // The concatenation always yields a String. A throwable without a message shows the text
        // "null".
        ErrorAlert.showMessage(activity, "" + t.getMessage());
    }
}
