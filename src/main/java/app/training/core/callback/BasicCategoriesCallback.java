/*
 * Supplies FormSpinnerCallback with each category's name and id. It wires in the activity's
 * category lists, adapter, spinner and preselected category as they stand when the callback is
 * built.
 */
package app.training.core.callback;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.CategoryResponse;

/** Fills the training form's category spinner (names and ids in the same order). */
public class BasicCategoriesCallback extends FormSpinnerCallback<CategoryResponse> {

    public BasicCategoriesCallback(EditTrainingActivity activity) {
        super(activity, activity.categoryNames, activity.categoryIds, activity.categoryAdapter, activity.categorySpinner, activity.preselectedCategory);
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
