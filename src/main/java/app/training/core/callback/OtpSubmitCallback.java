package app.training.core.callback;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingOTPActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the training OTP check: a right OTP (the participant is then marked present) returns to the training's
 * detail; a wrong one shows the server's "detail" and empties the boxes.
 */
public class OtpSubmitCallback implements Callback<JsonObject> {
    public final TrainingOTPActivity activity;

    public OtpSubmitCallback(TrainingOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Attendance marked", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, TrainingDetailActivity.class);
            intent.putExtra("id", activity.trainingId);
            intent.putExtra("page", activity.page);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        ErrorAlert.show(activity, response);
        for (EditText box : new EditText[]{activity.otpBox4, activity.otpBox3, activity.otpBox2, activity.otpBox1}) {
            box.setText("");
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();
    }
}
