package app.learning.core.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrovio.learningcoursedominos.Activity.LoginChangePasswordActivity;
import com.telrovio.learningcoursedominos.Activity.OTPSigninActivity;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.OTPSignIn.VerifyGeneratedOTP;

import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of verifyOtp on OTPSigninActivity: a right OTP saves the signed-in user's data and opens the home
 * dashboard, or the first-login password change when the server asks for it; a wrong one shows invalid_otp.
 */
public class VerifyOtpCallback implements Callback<VerifyGeneratedOTP> {

    public OTPSigninActivity activity;

    public VerifyOtpCallback(OTPSigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<VerifyGeneratedOTP> call, @NonNull Response<VerifyGeneratedOTP> response) {
        activity.progressDialog.dismiss();
        VerifyGeneratedOTP otp = response.body();
        if (response.isSuccessful() && otp != null && Boolean.TRUE.equals(otp.getIsOtpValid())) {
            activity.invalidOtpText.setVisibility(View.GONE);
            saveSession(activity, otp.getToken(), otp.getFirstName(), otp.getLastName(), otp.getEmployeeId(),
                    otp.getUserId(), otp.getBrand_logo(), otp.getCountry_logo(), otp.getRoles());
            openHome(activity, Boolean.TRUE.equals(otp.getIsChangePasswordRequired()));
        } else {
            activity.invalidOtpText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<VerifyGeneratedOTP> call, @NonNull Throwable t) {
        activity.progressDialog.dismiss();
        activity.invalidOtpText.setVisibility(View.VISIBLE);
    }

    /** Saves the signed-in user's data that the other screens read: "UID" and "Role". */
    public static void saveSession(Context context, String token, String firstName, String lastName, String empId,
                                   String userId, String brandLogo, String countryLogo, List<String> roles) {
        context.getSharedPreferences("UID", Context.MODE_PRIVATE).edit()
                .putString("Token", token)
                .putString("UserFname", firstName)
                .putString("UserLname", lastName)
                .putString("Emp_id", empId)
                .putString("UserId", userId)
                .putString("brand", brandLogo)
                .putString("country", countryLogo)
                .commit();
        context.getSharedPreferences("Role", Context.MODE_PRIVATE).edit()
                .putStringSet("role", new HashSet<>(roles == null ? new HashSet<String>() : roles))
                .commit();
    }

    /** After sign-in: the first-login password change when required, else the home dashboard, the login screens closed. */
    public static void openHome(Activity activity, boolean changePasswordRequired) {
        Intent intent = new Intent(activity, changePasswordRequired ? LoginChangePasswordActivity.class : MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
