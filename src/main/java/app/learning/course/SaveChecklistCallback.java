package app.learning.course;

import com.telrovio.learningcoursedominos.ParticipantProgressionDetailActivity;

/** Answer to the manager's Save: closes the loader; on success tells the server's message and reloads the module, else shows the "detail" alert. */
public class SaveChecklistCallback extends ChecklistAnswerCallback {

    public SaveChecklistCallback(ParticipantProgressionDetailActivity activity) {
        super(activity);
    }
}
