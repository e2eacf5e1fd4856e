/*
 * Handles the server reply to a submission that ConfirmSubmitClickListener starts, and reaches the
 * activity through the chain of listeners that created it. A successful response hides the active
 * submit button. A network failure only closes the dialogs and logs the error, and an error
 * response shows a toast; in both cases the button stays in place.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitResponseCallback implements Callback<JsonObject> {
    public final ConfirmSubmitClickListener confirmClickListener;

    public SubmitResponseCallback(ConfirmSubmitClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        confirmClickListener.submitClickListener.moduleLoadCallback.activity.submitDialog.dismiss();
        confirmClickListener.submitClickListener.moduleLoadCallback.activity.progressDialog.dismiss();
        Log.e("onFailure", "" + t.getLocalizedMessage());


    }


    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        confirmClickListener.submitClickListener.moduleLoadCallback.activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            try {
                // Only the active button is hidden here; submitGreyButton keeps whatever
                // visibility it already had.
                confirmClickListener.submitClickListener.moduleLoadCallback.activity.submitButton.setVisibility(View.GONE);

                // Inside the try block a null body makes toString throw after the button is
                // already hidden, and the exception is only printed.
                Log.e("response-success", response.body().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(confirmClickListener.submitClickListener.moduleLoadCallback.activity.getApplicationContext(), "fail", Toast.LENGTH_LONG).show();
        }
    }
}
