/*
 * Receives the store list for SelectParticipantsActivity. It writes the branch names into the
 * activity's storeNames and the matching ids into storeIds in the same order, so one spinner
 * position indexes both lists. Picking a store then sets storeFilter and reloads the participants
 * with an empty first argument and the activity's selectedJobRoleId.
 */
package app.common.base.helper;

import android.view.View;
import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.SelectParticipantsActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingLocationResponse;
import com.tiper.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the participant selection's store spinner, and sets the store filter (the chosen store's id) from it,
 * loading the participants of that store and the chosen job role.
 */
public class LocationListCallback implements Callback<List<TrainingLocationResponse>> {
    public final SelectParticipantsActivity activity;
    /**
     * Runs parallel to activity.storeNames: index i here holds the id of the name at index i
     * there.
     */
    public final List<String> storeIds = new ArrayList<>();

    public LocationListCallback(SelectParticipantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<TrainingLocationResponse>> call, Response<List<TrainingLocationResponse>> response) {
        activity.progressDialog.dismiss();
        // A missing body is handled like an error status: the spinner is left as it was and no
        // message is shown.
        if (response.isSuccessful() && response.body() != null) {
            activity.storeNames.clear();
            for (TrainingLocationResponse location : response.body()) {
                activity.storeNames.add(location.getBranchName());
                storeIds.add(location.getId() + "");
            }
            // The adapter is set after storeNames is filled, so the spinner shows the new names.
            activity.storeNameSpinner.setAdapter(activity.storeAdapter);
            activity.storeNameSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner materialSpinner, View view, int i, long l) {
                    // Spinner position i picks its id from storeIds; for example, the third name
                    // shown gives storeIds.get(2).
                    activity.storeFilter = storeIds.get(i);
                    activity.loadParticipants("", activity.selectedJobRoleId);
                }

                @Override
                public void onNothingSelected(MaterialSpinner materialSpinner) {
                }
            });
        }
    }

    @Override
    public void onFailure(Call<List<TrainingLocationResponse>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
