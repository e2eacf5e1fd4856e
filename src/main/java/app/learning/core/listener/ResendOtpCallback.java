/*
 * Handles the answer to an OTP resend. It always closes the progress dialog first. A confirmed
 * send toasts, hides the "Resend OTP" label and runs a two-minute countdown in resendOtpText that
 * brings the label back when it ends. Otherwise it toasts the server's "detail" or a default
 * message.
 */
package app.learning.core.listener;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telrovio.learningcoursedominos.Activity.OTPSigninActivity;
import com.telrovio.learningcoursedominos.Model.OTPSignIn.GenerateOTP;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of resendOtp on OTPSigninActivity: a new OTP is on its way, so the "Resend OTP" label gives way to a new
 * two-minute countdown, as on arrival at the screen.
 */
public class ResendOtpCallback implements Callback<GenerateOTP> {

    public OTPSigninActivity activity;
    public String employeeId;

    public ResendOtpCallback(OTPSigninActivity activity, String employeeId) {
        this.activity = activity;
        this.employeeId = employeeId;
    }

    @Override
    public void onResponse(@NonNull Call<GenerateOTP> call, @NonNull Response<GenerateOTP> response) {
        activity.progressDialog.dismiss();
        // Success needs the server to confirm isOtpSent. A 2xx answer with that flag false or null
        // goes to the error toast instead.
        if (response.isSuccessful() && response.body() != null && Boolean.TRUE.equals(response.body().getIsOtpSent())) {
            Toast.makeText(activity, "OTP sent", Toast.LENGTH_SHORT).show();
            activity.resendOtpLabel.setVisibility(View.GONE);
            activity.resendOtpText.setVisibility(View.VISIBLE);
            // 120010 ms with one-second ticks. The extra 10 ms lets a first tick at 120005 still
            // read 02:00 (120005/60000 = 2, 120005/1000 % 60 = 0). A tick at 65000 reads 01:05.
            new CountDownTimer(120010L, 1000L) {

                public void onTick(long millisUntilFinished) {
                    NumberFormat f = new DecimalFormat("00");
                    long min = (millisUntilFinished / 60000) % 60;
                    long sec = (millisUntilFinished / 1000) % 60;
                    activity.resendOtpText.setText("Resend OTP in " + f.format(min) + ":" + f.format(sec));
                }

                // When the time is up, the countdown hides and the Resend OTP label returns, so
                // the user can ask again.
                public void onFinish() {
                    activity.resendOtpText.setVisibility(View.GONE);
                    activity.resendOtpLabel.setVisibility(View.VISIBLE);
                }

            }.start();
        } else {
            String message = "OTP could not be sent.";
            try {
                // The server's "detail" replaces the default text. A missing error body, non-JSON
                // text or no "detail" key keeps "OTP could not be sent."
                message = new JSONObject(response.errorBody().string()).getString("detail");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(@NonNull Call<GenerateOTP> call, @NonNull Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
