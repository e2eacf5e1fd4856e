package app.training.core.callback;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.CategoryResponse;

/** Fills the training form's subcategory spinner, for the chosen category (names and ids in the same order). */
public class SubcategoriesCallback extends FormSpinnerCallback<CategoryResponse> {

    public SubcategoriesCallback(EditTrainingActivity activity) {
        super(activity, activity.subcategoryNames, activity.subcategoryIds, activity.subcategoryAdapter, activity.subcategorySpinner, activity.preselectedSubcategory);
    }

    @Override
    protected String name(CategoryResponse category) {
        return category.getName();
    }

    @Override
    protected Integer id(CategoryResponse category) {
        return category.getId();
    }
}
