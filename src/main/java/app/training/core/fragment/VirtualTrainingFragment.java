package app.training.core.fragment;

/** The "Virtual" tab of TrainingTypeActivity: the trainer's virtual trainings (VT). */
public class VirtualTrainingFragment extends TrainerTrainingListFragment {
    @Override
    protected String trainingType() {
        return "VT";
    }
}
