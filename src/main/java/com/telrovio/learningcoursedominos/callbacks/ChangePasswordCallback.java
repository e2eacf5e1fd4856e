package com.telrovio.learningcoursedominos.callbacks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.LoginChangePasswordActivity;
import com.telrovio.learningcoursedominos.MainActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of changePassword on the first-login LoginChangePasswordActivity: the new password is stored and the user
 * goes on to the home dashboard; otherwise the server's "detail" is shown.
 */
public class ChangePasswordCallback implements Callback<JsonObject> {

    public LoginChangePasswordActivity activity;

    public ChangePasswordCallback(LoginChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            String message = "Something went wrong.";
            try {
                message = new JSONObject(response.errorBody().string()).getString("detail");
            } catch (Exception e) {
                e.printStackTrace();
            }
            showAlert(message);
        }
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        activity.loadingDialog.dismiss();
        showAlert("" + t.getMessage());
    }

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Alert !");
        builder.setMessage(message);
        builder.setPositiveButton("Ok", null);
        builder.create().show();
    }
}
