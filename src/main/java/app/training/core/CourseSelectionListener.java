package app.training.core;

import java.util.HashMap;

/** Told the chosen course id of every course row (row position to course id) whenever one changes. */
public interface CourseSelectionListener {
    void onCoursesChanged(HashMap<Integer, String> courseIds);
}
