package app.training.core.fragment;

/** The "Classroom" tab of TrainingTypeActivity: the trainer's classroom trainings (CRT). */
public class ClassroomTrainingFragment extends TrainerTrainingListFragment {
    @Override
    protected String trainingType() {
        return "CRT";
    }
}
