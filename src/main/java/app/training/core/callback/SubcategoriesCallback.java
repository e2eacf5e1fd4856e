package app.training.core.callback;

import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.CategoryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the training form's subcategory spinner, for the chosen category (names and ids in the same order). */
public class SubcategoriesCallback implements Callback<List<CategoryResponse>> {
    public final EditTrainingActivity activity;

    public SubcategoriesCallback(EditTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<CategoryResponse>> call, Response<List<CategoryResponse>> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            activity.subcategoryNames.clear();
            activity.subcategoryIds.clear();
            for (CategoryResponse category : response.body()) {
                activity.subcategoryNames.add(category.getName());
                activity.subcategoryIds.add(category.getId() + "");
            }
            activity.subcategoryAdapter.notifyDataSetChanged();
            SpinnerChoice.select(activity.subcategorySpinner, Math.max(0, activity.subcategoryAdapter.getPosition(activity.preselectedSubcategory)));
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
