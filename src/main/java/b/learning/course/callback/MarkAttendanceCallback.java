/*
 * Handles the markAttendance answer for MarkAttendanceSecondActivity. Its progress dialog is
 * closed whatever the outcome, and the screen is left only on success.
 */
package b.learning.course.callback;

import android.widget.Toast;

import app.training.core.callback.ErrorAlert;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.MarkAttendanceSecondActivity;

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
            // Leaves this screen for the one below it, and only after a successful answer.
            activity.onBackPressed();
            return;
        }
        // An error answer keeps the user here with the server's detail in the alert.
        ErrorAlert.show(activity, response);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        // On a transport failure the screen stays open and only the stack trace is printed.
        t.printStackTrace();
    }
}
