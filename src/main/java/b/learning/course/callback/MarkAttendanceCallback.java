package b.learning.course.callback;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.MarkAttendanceSecondActivity;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of markAttendance: closes the loading dialog and returns to the participant list, or shows the "detail". */
public class MarkAttendanceCallback implements Callback<JsonObject> {
    public final MarkAttendanceSecondActivity activity;

    public MarkAttendanceCallback(MarkAttendanceSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Attendance marked", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
            return;
        }
        try {
            String message = new JSONObject(response.errorBody().string()).getString("detail");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert !");
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", null);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
