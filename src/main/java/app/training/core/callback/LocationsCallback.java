/*
 * Answers a location request by replacing the activity's locations and locationIds lists with each
 * store's branch name and id, then notifying locationAdapter. It selects no spinner item.
 */
package app.training.core.callback;

import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingLocationResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the training form's location spinner with the stores of the user's role (names and ids in the same order). */
public class LocationsCallback implements Callback<List<TrainingLocationResponse>> {
    public final EditTrainingActivity activity;

    public LocationsCallback(EditTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<TrainingLocationResponse>> call, Response<List<TrainingLocationResponse>> response) {
        // A successful answer with no body leaves both lists as they were; only a non-2xx answer
        // shows the server's detail.
        if (response.isSuccessful() && response.body() != null) {
            activity.locations.clear();
            activity.locationIds.clear();
            for (TrainingLocationResponse location : response.body()) {
                activity.locations.add(location.getBranchName());
                // The id is stored as text at the same index as its branch name, e.g. id 12
                // becomes "12".
                activity.locationIds.add(location.getId() + "");
            }
            activity.locationAdapter.notifyDataSetChanged();
        } else if (!response.isSuccessful()) {
            ErrorAlert.show(activity, response);
        }
    }

    @Override
    public void onFailure(Call<List<TrainingLocationResponse>> call, Throwable t) {
        // A transport failure shows only the throwable's message in a short toast.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
