package app.learning.course;

import com.telrovio.learningcoursedominos.ParticipantProgressionDetailActivity;

/** Answer to the manager's Submit: closes the loader; on success tells the server's message and reloads the module (which decides Submit or grey Submit again), else shows the "detail" alert. */
public class SubmitChecklistCallback extends ChecklistAnswerCallback {

    public SubmitChecklistCallback(ParticipantProgressionDetailActivity activity) {
        super(activity);
    }
}
