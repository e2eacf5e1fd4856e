package app.training.core.callback;

import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.CategoryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the training form's category spinner (names and ids in the same order). */
public class BasicCategoriesCallback implements Callback<List<CategoryResponse>> {
    public final EditTrainingActivity activity;

    public BasicCategoriesCallback(EditTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<CategoryResponse>> call, Response<List<CategoryResponse>> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            activity.categoryNames.clear();
            activity.categoryIds.clear();
            for (CategoryResponse category : response.body()) {
                activity.categoryNames.add(category.getName());
                activity.categoryIds.add(category.getId() + "");
            }
            activity.categoryAdapter.notifyDataSetChanged();
            SpinnerChoice.select(activity.categorySpinner, Math.max(0, activity.categoryAdapter.getPosition(activity.preselectedCategory)));
        } else if (!response.isSuccessful()) {
            ErrorAlert.show(activity, response);
        }
    }

    @Override
    public void onFailure(Call<List<CategoryResponse>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
