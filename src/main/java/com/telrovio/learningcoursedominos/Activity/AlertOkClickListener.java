/*
 * Handles the OK button of the alert that ModuleLoadCallback shows for a failed module request,
 * and uses the alert's message to choose between leaving this screen and retrying the fetch.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.DialogInterface;
import android.content.Intent;

public class AlertOkClickListener implements DialogInterface.OnClickListener {
    public final ModuleLoadCallback moduleLoadCallback;
    public final String message;

    public AlertOkClickListener(ModuleLoadCallback moduleLoadCallback, String message) {
        this.moduleLoadCallback = moduleLoadCallback;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Only an exact match on the single-device token message returns to brand selection and
        // closes the activity. Any other message just repeats the module request.
        if (message.equals("Token - You have logged into another device using the same login. Only one device is permitted at a single time")) {
            Intent loginIntent = new Intent(moduleLoadCallback.activity, NewBrandSelectionActivity.class);
            moduleLoadCallback.activity.startActivity(loginIntent);
            moduleLoadCallback.activity.finish();

        } else {
            moduleLoadCallback.activity.fetchModules();
        }
    }
}
