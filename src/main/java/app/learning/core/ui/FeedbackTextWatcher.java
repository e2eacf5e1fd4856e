/*
 * Swaps the feedback dialog's two buttons as the text changes, so exactly one of Submit and Cancel
 * is visible.
 */
package app.learning.core.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;

/** Keeps the feedback dialog's grey button until some feedback is typed, then shows the live Submit. */
public class FeedbackTextWatcher implements TextWatcher {
    public final TrainingDetailActivity activity;

    public FeedbackTextWatcher(TrainingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as empty: "   " trims to length 0, which hides Submit and shows
        // Cancel, while " a" shows Submit.
        boolean typed = s.toString().trim().length() > 0;
        activity.submitFeedbackButton.setVisibility(typed ? View.VISIBLE : View.GONE);
        activity.feedbackCancelButton.setVisibility(typed ? View.GONE : View.VISIBLE);
    }
}
