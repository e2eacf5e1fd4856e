/*
 * Receives the module-details response that ParticipantRadioListActivity.fetchModules requests,
 * and writes the results into that activity's public fields. On success it copies each module's
 * submodules and status flags, and shows the active submit button when a module allows submission.
 * It then attaches a SubmitButtonClickListener that carries a fresh, empty params object. On an
 * error response it reads the detail text from the error body and shows it in a non-cancelable
 * alert, whose OK button AlertOkClickListener handles.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Final;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModuleLoadCallback implements Callback<Final> {
    public final ParticipantRadioListActivity activity;

    public ModuleLoadCallback(ParticipantRadioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Final> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.e("onFailure", "" + t.getLocalizedMessage());


    }


    @Override
    public void onResponse(Call<Final> call, Response<Final> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            int i;

            if (response.body() != null) {
                JsonObject params = new JsonObject();


                // The fields are overwritten on each pass, so after the loop the flags hold the
                // last module's values. subModules holds the list of the last module that had any
                // submodules. For example, with two modules where only the first has submodules,
                // subModules keeps the first module's list.
                for (i = 0; i < response.body().getModules().size(); i++) {
                    for (int j = 0; j < response.body().getModules().get(i).getSubModules().size(); j++) {
                        activity.subModules = response.body().getModules().get(i).getSubModules();
                    }

                    activity.isCompleted = response.body().getModules().get(i).getIsCompleted();

                    activity.isSubmissionAllowed = response.body().getModules().get(i).getIsSubmissionAllowed();

                    activity.lock = response.body().getModules().get(i).getLock();

                    activity.isSubmitted = response.body().getModules().get(i).getIsSubmitted();

                    // The active button is only shown here and never hidden, so one qualifying
                    // module is enough to leave it visible.
                    if(activity.isSubmissionAllowed && !activity.isCompleted && activity.lock.equals("open") && !activity.isSubmitted){
                        activity.submitGreyButton.setVisibility(View.GONE);
                        activity.submitButton.setVisibility(View.VISIBLE);
                    }

                }



                activity.submitButton.setOnClickListener(new SubmitButtonClickListener(this,params));
            }
        } else {
                // show the "detail" message from the error body
                try {
                    activity.progressDialog.dismiss();
                    String message = (new JSONObject(response.errorBody().string())).getString("detail");

                    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage(message)
                            .setTitle("Alert !")
                            .setCancelable(false)
                            .setPositiveButton("Ok",new AlertOkClickListener(this,message) );

                    builder.create().show();
                    Log.e("Status",message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
