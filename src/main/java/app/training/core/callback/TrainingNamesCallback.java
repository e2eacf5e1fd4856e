/*
 * Maps each TrainingNameResponse to its training name and id for FormSpinnerCallback. It wires in
 * the activity's training-name lists, adapter, spinner and preselected name, read when the
 * callback is built.
 */
package app.training.core.callback;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingNameResponse;

/** Fills the training form's training-name spinner (names and ids in the same order). */
public class TrainingNamesCallback extends FormSpinnerCallback<TrainingNameResponse> {

    public TrainingNamesCallback(EditTrainingActivity activity) {
        super(activity, activity.trainingNames, activity.trainingIds, activity.trainingNameAdapter, activity.trainingNameSpinner, activity.preselectedTrainingName);
    }

    @Override
    protected String name(TrainingNameResponse name) {
        return name.getTrainingName();
    }

    @Override
    protected Integer id(TrainingNameResponse name) {
        return name.getId();
    }
}
