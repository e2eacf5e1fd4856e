/*
 * Answers a training-details request by closing the activity's progress dialog and replacing its
 * course list with the training's courses, then notifying courseAdapter. Error answers go to
 * ErrorAlert and transport failures to a toast.
 */
package app.training.core.callback;

import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the training form's course rows with the courses of the chosen training. */
public class TrainingDetailsCallback implements Callback<TrainingDetails> {
    public final EditTrainingActivity activity;

    public TrainingDetailsCallback(EditTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TrainingDetails> call, Response<TrainingDetails> response) {
        // Closed first so the dialog goes away on every answer, successful or not.
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            activity.courses.clear();
            // The old rows were already cleared, so a training without a course list leaves the
            // form with no course rows.
            if (response.body().getCourses() != null) {
                activity.courses.addAll(response.body().getCourses());
            }
            activity.courseAdapter.notifyDataSetChanged();
        } else if (!response.isSuccessful()) {
            ErrorAlert.show(activity, response);
        }
    }

    @Override
    public void onFailure(Call<TrainingDetails> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
