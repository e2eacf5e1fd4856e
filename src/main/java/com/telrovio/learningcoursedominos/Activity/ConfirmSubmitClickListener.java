/*
 * Runs when the user confirms a submission. It closes the confirmation dialog, adds the ids of the
 * activity's current submodules to the shared params object under sub_modules_ids, shows the
 * loading dialog and posts the submission. SubmitResponseCallback handles the reply.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.view.View;

import com.telrovio.learningcoursedominos.network.ApiClient;
import com.google.gson.JsonIOException;

import com.google.gson.JsonArray;

public class ConfirmSubmitClickListener  implements View.OnClickListener {

    public final SubmitButtonClickListener submitClickListener;

    public ConfirmSubmitClickListener(SubmitButtonClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    @Override
    public void onClick(View view) {


        submitClickListener.moduleLoadCallback.activity.submitDialog.dismiss();
        try {
            JsonArray submoduleArray = new JsonArray();
            // The ids come from activity.subModules as ModuleLoadCallback last set it, so an empty
            // list sends an empty array.
            for(int i=0;i<submitClickListener.moduleLoadCallback.activity.subModules.size();i++){
                Integer submoduleId = submitClickListener.moduleLoadCallback.activity.subModules.get(i).getSubModuleId();
                submoduleArray.add(submoduleId);
            }

            submitClickListener.params.add("sub_modules_ids", submoduleArray);

        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        submitClickListener.moduleLoadCallback.activity.showLoadingDialog();
        // params belongs to the SubmitButtonClickListener, so a second confirm through the same
        // listener adds the key again and replaces the earlier array.
        ApiClient.getService().submitModules(submitClickListener.moduleLoadCallback.activity.token,  submitClickListener.moduleLoadCallback.activity.userId,  submitClickListener.params).enqueue(new SubmitResponseCallback(this));



    }
}
