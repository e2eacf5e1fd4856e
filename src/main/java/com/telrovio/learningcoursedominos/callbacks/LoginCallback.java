/*
 * Handles the login reply. The loading dialog is always closed first. The user goes on only if the
 * body parsed, is_user_valid is exactly true, and is_user_active is not explicitly false. The
 * intent carries the employee id, the first name, and the activity's brand, country and their
 * image URLs. Any other outcome shows an alert, and a reference to it is kept on the activity.
 */
package com.telrovio.learningcoursedominos.callbacks;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.training.core.callback.ErrorAlert;
import com.telrovio.learningcoursedominos.Activity.LoginActivity;
import com.telrovio.learningcoursedominos.Activity.OTPSigninActivity;
import com.telrovio.learningcoursedominos.Model.OTPSignIn.ValidateUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of login(employee id, brand, country) on LoginActivity: a valid user has been sent an OTP and goes on to
 * OTPSigninActivity; otherwise the server's message is shown.
 */
public class LoginCallback implements Callback<ValidateUser> {

    public LoginActivity activity;
    /**
     * This is the id the request was made with. It is forwarded as "emp_id" rather than read back
     * from the reply.
     */
    public String employeeId;

    public LoginCallback(LoginActivity activity, String employeeId) {
        this.activity = activity;
        this.employeeId = employeeId;
    }

    @Override
    public void onResponse(@NonNull Call<ValidateUser> call, @NonNull Response<ValidateUser> response) {
        activity.loadingDialog.dismiss();
        ValidateUser user = response.body();
        // Null flags are treated unevenly. For example, valid true with active null proceeds,
        // while valid null with active true shows the alert.
        if (response.isSuccessful() && user != null && Boolean.TRUE.equals(user.getIs_user_valid())
                && !Boolean.FALSE.equals(user.getIs_user_active())) {
            Intent intent = new Intent(activity, OTPSigninActivity.class);
            intent.putExtra("emp_id", employeeId);
            // A reply without a data object gives an empty name instead of throwing.
            intent.putExtra("name", user.getData() == null ? "" : user.getData().getFirstName());
            // These values are read from the activity at reply time, so they must be set before
            // the request is sent.
            intent.putExtra("brand", activity.brand);
            intent.putExtra("country", activity.country);
            intent.putExtra("brand_image", activity.brandImageUrl);
            intent.putExtra("country_image", activity.countryImageUrl);
            // LoginActivity is not finished, so Back returns to it.
            activity.startActivity(intent);
        } else {
            // When a body parsed, its own message is passed to ErrorAlert.detail. Otherwise a
            // generic text is passed.
            showAlert(ErrorAlert.detail(response, user != null ? user.getMessage() : "Something went wrong."));
        }
    }

    @Override
    public void onFailure(@NonNull Call<ValidateUser> call, @NonNull Throwable t) {
        activity.loadingDialog.dismiss();
        showAlert("" + t.getMessage());
    }

    private void showAlert(String message) {
        // Each alert replaces the activity's earlier alertDialog reference.
        activity.alertDialog = ErrorAlert.showMessage(activity, message);
    }
}
