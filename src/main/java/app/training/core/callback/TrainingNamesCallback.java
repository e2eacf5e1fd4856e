package app.training.core.callback;

import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingNameResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the training form's training-name spinner (names and ids in the same order). */
public class TrainingNamesCallback implements Callback<List<TrainingNameResponse>> {
    public final EditTrainingActivity activity;

    public TrainingNamesCallback(EditTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<TrainingNameResponse>> call, Response<List<TrainingNameResponse>> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            activity.trainingNames.clear();
            activity.trainingIds.clear();
            for (TrainingNameResponse name : response.body()) {
                activity.trainingNames.add(name.getTrainingName());
                activity.trainingIds.add(name.getId() + "");
            }
            activity.trainingNameAdapter.notifyDataSetChanged();
            SpinnerChoice.select(activity.trainingNameSpinner, Math.max(0, activity.trainingNameAdapter.getPosition(activity.preselectedTrainingName)));
        } else if (!response.isSuccessful()) {
            ErrorAlert.show(activity, response);
        }
    }

    @Override
    public void onFailure(Call<List<TrainingNameResponse>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
