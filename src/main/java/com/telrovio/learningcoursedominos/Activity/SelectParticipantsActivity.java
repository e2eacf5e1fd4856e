/*
 * Lets a manager or training ace pick participants for one training and submit them. onCreate
 * reads the training id from the intent and the token and role from shared preferences, wires the
 * views, then calls loadJobRoles. That method fills the job role spinner and then requests store
 * locations through LocationListCallback. Choosing a job role, or typing a search, calls
 * loadParticipants, which refills the shared participants list and builds a new
 * ParticipantAdapter. Check callbacks and the select-all box keep selectedParticipantIds in step
 * and switch between the add and grey add buttons, and one progressDialog is shown and dismissed
 * around every request.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ParticipantSelectionListener;
import app.common.base.adapter.ParticipantAdapter;
import app.common.base.helper.AddParticipantsCallback;
import app.common.base.helper.LocationListCallback;
import app.training.core.callback.ErrorAlert;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.telrovio.learningcoursedominos.UiUtils;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.JobRoleResponse;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.ParticipantListTrainer;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.ParticipantListTrainerResponse;
import com.telrovio.learningcoursedominos.R;
import com.tiper.MaterialSpinner;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SelectParticipantsActivity extends AppCompatActivity {

    public CheckBox selectAllCheckBox;
    public EditText searchInput;
    public Button addButton, addGreyButton;
    public LinearLayoutManager layoutManager;
    /**
     * role ends up as "manager" or "trainingace", or stays null when neither role is stored, and
     * is sent to getLocations. storeFilter is passed with every participant request, and while it
     * is null, choosing a job role loads nothing.
     */
    public String token, trainingId,role,selectedJobRoleId,storeFilter;
    public RelativeLayout bulkUploadLayout;
    public ImageView backArrow;
    public MaterialSpinner locationSpinner, jobRoleSpinner, storeNameSpinner;
    /**
     * Created once in onCreate and reused by every showProgress call, so each request's callback
     * dismisses the same dialog.
     */
    public Dialog progressDialog = null;
    public TextView totalParticipants;
    public RecyclerView recyclerView;
    public ParticipantAdapter participantAdapter;
    /**
     * The location spinner is locked to "Store" in onCreate, matching the "store" level sent to
     * getLocations and getParticipantList.
     */
    public String[] locations = new String[]{"Circle", "City", "Store"};
    /**
     * The same list instance is handed to every adapter built in loadParticipants, so it is
     * cleared and refilled in place rather than replaced.
     */
    public List<ParticipantListTrainer> participants = new ArrayList<ParticipantListTrainer>();
    /**
     * jobRoleNames and jobRoleIds are parallel by index: spinner position i shows jobRoleNames[i]
     * and selects jobRoleIds[i].
     */
    public List<String> storeNames = new ArrayList<String>(), jobRoleNames = new ArrayList<String>(), jobRoleIds = new ArrayList<String>();
    public Set<String> roles;
    public ArrayAdapter storeAdapter = null;
    public ArrayAdapter jobRoleAdapter = null;
    public Bundle extras;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Holds ids as strings. Whether it is empty decides which add button is visible, and its
     * contents become the addParticipants request.
     */
    public List<String> selectedParticipantIds = new ArrayList<String>();


    @Override
    public void onBackPressed() {
        // Goes back to the training detail screen with the same training id. CLEAR_TOP drops any
        // activities above an existing detail instance, and finish removes this screen.
        Intent intent = new Intent(this, TrainersTrainingDetailActivity.class);
        intent.putExtra("training_id", trainingId);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_participants);
        extras=getIntent().getExtras();
        // Assumes the launching intent carried extras with "training_id".
        trainingId=extras.getString("training_id");
        SharedPreferences prefs = getSharedPreferences("UID", MODE_PRIVATE);
        token = prefs.getString("Token", "");
        String userId = prefs.getString("UserId", "");
        String userName = prefs.getString("UserFname", "");
        SharedPreferences role = getSharedPreferences("Role", MODE_PRIVATE);
        roles = role.getStringSet("role", null);
        // Manager is tested first, so a user holding both roles is treated as manager.
        if (roles.contains("Manager")) {
            this.role="manager";
        }
        else if(roles.contains("TrainingAce")) {
            this.role="trainingace";
        }
        progressDialog = new Dialog(this);
        bulkUploadLayout = findViewById(R.id.bulk_upload);
        backArrow = findViewById(R.id.back_arrow);
        locationSpinner = findViewById(R.id.location_spinner);
        jobRoleSpinner = findViewById(R.id.jobrole_spinner);
        storeNameSpinner = findViewById(R.id.storename_spinner);
        searchInput = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recyclerView);
        selectAllCheckBox = findViewById(R.id.checkbox);
        addButton = findViewById(R.id.add);
        addGreyButton = findViewById(R.id.add_grey);
        totalParticipants = findViewById(R.id.total_participants);
        TextView errorMessage = findViewById(R.id.tvErrorMessage);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The list is always empty at this point, so select-all starts unclickable until a load
        // attaches its click listener.
        if(participants.isEmpty()){
            selectAllCheckBox.setClickable(false);
        }

        bulkUploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectParticipantsActivity.this, BulkUploadActivity.class);
                intent.putExtra("training_id", trainingId);
                startActivity(intent);
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // Comma-separated ids without brackets or spaces
                String selectedParticipantIdString = selectedParticipantIds.toString().replace("[","").replace("]","").replace(" ","").trim();
                ApiClient.getService().addParticipants(token, trainingId, selectedParticipantIdString).enqueue(new AddParticipantsCallback(SelectParticipantsActivity.this));
            }
        });

        // Only afterTextChanged does any work, so each edit triggers one participant request.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String stringQuery = s.toString();
                // Search always sends an empty job role id, so a typed query is not combined with
                // the job role chosen in the spinner.
                loadParticipants(stringQuery,"");
            }
        });
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, locations);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(arrayAdapter);

        locationSpinner.setEnabled(false);
        locationSpinner.setClickable(false);
            int assignedOption = arrayAdapter.getPosition("Store");
            locationSpinner.setSelection(assignedOption);
        // Both adapters wrap the live name lists, so refilling jobRoleNames and setting the
        // adapter again shows the new entries.
        jobRoleAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, jobRoleNames);
        jobRoleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jobRoleSpinner.setAdapter(jobRoleAdapter);
        storeAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, storeNames);
        storeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        storeNameSpinner.setAdapter(storeAdapter);
        locationSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, View view, int i, long l) {
                String selectedValue = materialSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(MaterialSpinner materialSpinner) {
                // Hides the store spinner when the location spinner reports no selection.
                storeNameSpinner.setVisibility(View.GONE);
            }
        });

        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadJobRoles();
    }

    /**
     * Chains two requests: job roles first, and only after a successful response the store
     * locations, each with its own showProgress. It runs from onCreate and again from onResume and
     * onRestart, so returning to the screen refetches both.
     */
    public void loadJobRoles() {
        showProgress();
        Call<List<JobRoleResponse>> getJobRoleReaponse = ApiClient.getService().getJobRoles(token);
        getJobRoleReaponse.enqueue(new Callback<List<JobRoleResponse>>() {
            @Override
            public void onFailure(Call<List<JobRoleResponse>> call, Throwable t) {
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<List<JobRoleResponse>> call, Response<List<JobRoleResponse>> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // Both lists are cleared together before refilling so their indexes stay
                        // aligned.
                        jobRoleNames.clear();
                        jobRoleIds.clear();
                        for (int i = 0; i < response.body().size(); i++) {
                            String jobRoleName = response.body().get(i).getJobRoleName();
                            // Appending "" turns the id into a String for jobRoleIds.
                            jobRoleIds.add(response.body().get(i).getId() + "");
                            jobRoleNames.add(jobRoleName);
                        }
                        // Setting the adapter again makes the spinner pick up the refilled
                        // jobRoleNames.
                        jobRoleSpinner.setAdapter(jobRoleAdapter);
                        jobRoleSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(MaterialSpinner materialSpinner, View view, int i, long l) {
                                String selectedValue = materialSpinner.getSelectedItem().toString();
                                // The spinner position indexes straight into jobRoleIds, which
                                // relies on the parallel fill above.
                                selectedJobRoleId = jobRoleIds.get(i);
                                if (storeFilter != null) {
                                    loadParticipants("",selectedJobRoleId);
                                }
                            }

                            @Override
                            public void onNothingSelected(MaterialSpinner adapterView) {
                            }
                        });

                    }

                    showProgress();
                    ApiClient.getService().getLocations(token, role, "store").enqueue(new LocationListCallback(SelectParticipantsActivity.this));
                } else {
                    progressDialog.dismiss();
                    ErrorAlert.show(SelectParticipantsActivity.this, response);
                }
            }
        });
    }


    /**
     * Fetches participants for the current training at store level, filtered by query, job role id
     * and storeFilter. On success it rebuilds the adapter over the shared participants list and
     * re-wires select-all. On an error status it shows the server's "detail" message in an alert
     * that closes the screen.
     */
    public void loadParticipants(String query,String selectedJobRoleId) {
        showProgress();
        Call<ParticipantListTrainerResponse> participantResponseCall = ApiClient.getService().getParticipantList(token, trainingId, selectedJobRoleId, query, "store", storeFilter);
        participantResponseCall.enqueue(new Callback<ParticipantListTrainerResponse>() {
            @Override
            public void onResponse(Call<ParticipantListTrainerResponse> call, Response<ParticipantListTrainerResponse> response1) {
                if (response1.isSuccessful()) {
                    progressDialog.dismiss();
                    if (response1.body() != null) {
                        // Cleared in place because the adapter built below keeps a reference to
                        // this exact list.
                        if (!participants.isEmpty())
                            participants.clear();
                        // The shown total comes from the server's count field, not from the size
                        // of the returned data.
                        int countParticipants = response1.body().getCount();
                        totalParticipants.setText("No. of Participants - " + countParticipants);
                        // A new adapter is created on every load. selectedParticipantIds is not
                        // reset here, so ids chosen before a reload stay in it.
                        participantAdapter = new ParticipantAdapter(getApplicationContext(), participants, new ParticipantSelectionListener() {
                            @Override
                            public void onParticipantUnchecked(String participantId) {
                                // remove takes out one occurrence per pass, and the loop runs once
                                // per loaded participant.
                                for(ParticipantListTrainer participant: participants){
                                    selectedParticipantIds.remove(participantId);
                                    Log.d("selectedParticipants",selectedParticipantIds+"");
                                }

                                // An empty selection shows the grey add button in place of the
                                // active one.
                                if (selectedParticipantIds.isEmpty()) {
                                    addGreyButton.setVisibility(View.VISIBLE);
                                    addButton.setVisibility(View.GONE);
                                } else {
                                    addGreyButton.setVisibility(View.GONE);
                                    addButton.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onParticipantChecked(String participantId) {
                                // After select-all, an id may already be in the list.
                                // Skipping the add here keeps ids from being duplicated.
                                if(!selectedParticipantIds.contains(participantId)){
                                    selectedParticipantIds.add(participantId);
                                }
                                Log.d("selectedParticipants",selectedParticipantIds+"");
                                if (selectedParticipantIds.isEmpty()) {
                                    addGreyButton.setVisibility(View.VISIBLE);
                                    addButton.setVisibility(View.GONE);
                                } else {
                                    addGreyButton.setVisibility(View.GONE);
                                    addButton.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onSelectAllChanged(Boolean participantId) {

                            }
                        });
                        // participants was just cleared, so this always disables select-all.
                        // View.setOnClickListener in the loop below makes it clickable again only
                        // when the response has at least one participant.
                        if(participants.isEmpty()){
                            selectAllCheckBox.setClickable(false);
                        }
                        // Each appended participant attaches a fresh select-all listener that
                        // replaces the previous one. The last one behaves the same and reads the
                        // final list.
                        for (int count1 = 0; count1 < response1.body().getData().size(); count1++) {
                            participants.add(response1.body().getData().get(count1));
                            if (!participants.isEmpty()) {
                                selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (selectAllCheckBox.isChecked()) {
                                            // Sets the adapter's selectAll flag, notifies its
                                            // listener (whose onSelectAllChanged here is empty),
                                            // and redraws the rows.
                                            participantAdapter.selectAll=true;
                                            participantAdapter.listener.onSelectAllChanged(participantAdapter.selectAll);
                                            participantAdapter.notifyDataSetChanged();
                                            // Rebuilt from scratch so it holds exactly the ids of
                                            // the loaded participants, for example three rows give
                                            // three ids.
                                            selectedParticipantIds.clear();
                                            for(ParticipantListTrainer participant: participants){
                                                selectedParticipantIds.add(participant.getId()+"");
                                                Log.d("selectedParticipants",selectedParticipantIds+"");
                                            }
                                            addGreyButton.setVisibility(View.GONE);
                                            addButton.setVisibility(View.VISIBLE);
                                        } else {
                                            // Unchecking clears the adapter flag and every
                                            // selected id, even ids not changed through
                                            // select-all.
                                            participantAdapter.selectAll=false;
                                            participantAdapter.notifyDataSetChanged();
                                            selectedParticipantIds.clear();
                                            Log.d("unselectedParticipants",selectedParticipantIds+"");
                                            addGreyButton.setVisibility(View.VISIBLE);
                                            addButton.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                        // The adapter is attached only after the list is filled, then notified so
                        // the rows draw.
                        recyclerView.setAdapter(participantAdapter);
                        participantAdapter.notifyDataSetChanged();
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // The error body is expected to be JSON with a "detail" field. If parsing
                        // fails, the catch below shows the status message instead of the alert.
                        String status = new JSONObject(response1.errorBody().string()).getString("detail");
                        AlertDialog.Builder adb1 = new AlertDialog.Builder(SelectParticipantsActivity.this);
                        adb1.setTitle("Alert !");
                        adb1.setMessage(status);
                        adb1.setCancelable(false);
                        adb1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the error alert closes this screen, and the alert
                                // cannot be cancelled any other way.
                                finish();
                            }
                        });
                        AlertDialog ad = adb1.create();
                        ad.show();
                        Log.e("Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), response1.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ParticipantListTrainerResponse> call, Throwable th) {
                // A network or parsing failure only dismisses the dialog and shows the throwable's
                // message, leaving the list as it was.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), th.getMessage(), Toast.LENGTH_SHORT).show();

                Log.e("Exception", "" + th.getMessage());
            }
        });
    }


    /**
     * Rebuilds the dialog content on every call and points loadingIndicator at the new view.
     * Because the dialog is cancelable, back or an outside tap can close it before a response
     * arrives.
     */
    public void showProgress() {
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
    }

    /**
     * Ignores v and uses the loadingIndicator field, so it only works after showProgress has
     * assigned it. The same holds for hideClick.
     */
    public void showClick(View v) {
        loadingIndicator.show();
    }

    public void hideClick(View v) {
        loadingIndicator.hide();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes job roles, and through them locations, when the activity comes back from being
        // stopped.
        loadJobRoles();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start as well, right after onCreate's own loadJobRoles, so the job
        // role request is sent again then.
        loadJobRoles();
    }
}
