/*
 * Handles a press of the active submit button by building and showing a fresh confirmation dialog
 * on the activity. It then wires the dialog's two buttons to CancelClickListener and
 * ConfirmSubmitClickListener, each given this listener. Through it they reach the
 * ModuleLoadCallback, and so the activity, and the params object that ConfirmSubmitClickListener
 * fills and sends.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.R;

public class SubmitButtonClickListener implements View.OnClickListener {
    public final ModuleLoadCallback moduleLoadCallback;
    public final JsonObject params;

    public SubmitButtonClickListener(ModuleLoadCallback moduleLoadCallback, JsonObject params) {
        this.moduleLoadCallback = moduleLoadCallback;
        this.params=params;
    }

    @Override
    public void onClick(View view) {
        // A new dialog replaces activity.submitDialog on every press, so dismiss calls elsewhere
        // act on the most recently built one.
        moduleLoadCallback.activity.submitDialog = new Dialog(moduleLoadCallback.activity);
        moduleLoadCallback.activity.submitDialog.setCancelable(true);
        moduleLoadCallback.activity.submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        moduleLoadCallback.activity.submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moduleLoadCallback.activity.submitDialog.setContentView(R.layout.submit_module_alert);

        moduleLoadCallback.activity.submitDialog.show();
        // The buttons are looked up after setContentView because they live in the
        // submit_module_alert layout. message is fetched but its text is left as the layout sets
        // it.
        TextView message = (TextView) moduleLoadCallback.activity.submitDialog.findViewById(R.id.dialog_text);

        moduleLoadCallback.activity.dialogSubmitButton = (Button) moduleLoadCallback.activity.submitDialog.findViewById(R.id.submit_btn);
        moduleLoadCallback.activity.dialogCancelButton = (Button) moduleLoadCallback.activity.submitDialog.findViewById(R.id.cancel);

        // if decline button is clicked, close the custom dialog
        moduleLoadCallback.activity.dialogCancelButton.setOnClickListener(new CancelClickListener(this));

        // if submit button is clicked, close the custom dialog and submit the sub modules
        moduleLoadCallback.activity.dialogSubmitButton.setOnClickListener(new ConfirmSubmitClickListener(this));
    }
}
