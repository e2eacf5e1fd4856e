/*
 * Closes the submit confirmation dialog when its cancel button is pressed, reaching the dialog
 * through the SubmitButtonClickListener that built it; nothing is sent to the server.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final SubmitButtonClickListener submitClickListener;

    public CancelClickListener(SubmitButtonClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    @Override
    public void onClick(View view) {
        submitClickListener.moduleLoadCallback.activity.submitDialog.dismiss();
    }
}
