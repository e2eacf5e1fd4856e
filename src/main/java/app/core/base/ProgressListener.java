package app.core.base;

/** Told the number of marked items whenever it changes (LearningItemAdapter of the learner's lists). */
public interface ProgressListener {
    void onProgressChanged(String progress);
}
