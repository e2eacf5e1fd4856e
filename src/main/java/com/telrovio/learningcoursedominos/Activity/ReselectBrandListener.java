/*
 * Dialog button handler that opens brand selection and finishes the training detail activity, so
 * pressing back does not return to it.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.DialogInterface;
import android.content.Intent;

public class ReselectBrandListener implements DialogInterface.OnClickListener {
    public final TrainingDetailCallback callback;

    public ReselectBrandListener(TrainingDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(callback.activity, NewBrandSelectionActivity.class);
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
