package app.learning.course;

/** Told the number of ticked checklist items whenever it changes (the manager's LearningItemAdapter). */
public interface CountChangeListener {
    void onCountChanged(String count);
}
