/*
 * Shows one participant's career-progression dashboard and the modules in it, from the
 * "participant_id", "participant_name" and "api" extras. loadDashboard first fetches the dashboard
 * by participant id and fills the summary text and progress bar. Only when that reply lists
 * modules does it store cpId and chain a second request for the module list using participant id,
 * role, cpId and token. Clicking a module opens the detail screen with that module's data, cpId
 * and the participant extras. Back returns to the participant list with the same apiType, and the
 * dashboard reloads from onRestart and onResume.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.UiUtils;
import lib.learning.course.adapter.ModuleListAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.Model.CPIntgration.CPDashboard;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;
import com.telrovio.learningcoursedominos.Model.CareerProgression.ModuleResponse;
import com.telrovio.learningcoursedominos.Model.CareerProgression.FinalResponse;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ParticipantProgressionActivity extends AppCompatActivity implements ModuleListAdapter.OnModuleClickListener {

    public Toolbar toolbar;
    public Bundle extras;
    /**
     * cpId is taken from the dashboard reply before the module request is sent, so it is already
     * set whenever the module list exists to be clicked. role is sent as "manager" or
     * "trainingace", or stays null if neither stored role matches.
     */
    public String cpId, role;
    public String participantName, participantId, apiType;
    public RecyclerView recyclerView;
    /**
     * Rows shown by the module adapter, filled from the second (module list) request.
     */
    public List<ModuleResponse> moduleResponses;
    /**
     * Filled from the dashboard reply and used only to decide whether the participant has any
     * modules.
     */
    public List<Modules> modules;
    public ModuleListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TextView totalModulesView, percentageView, currentCpView, assignedDateView, errorMessageView;
    public SharedPreferences prefs;
    public LinearLayout dashboardLayout;
    public String token = "";
    public Set<String> roles;
    public ProgressBar progressBar;
    public Dialog progressDialog = null;
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing apiType back makes the participant list load the same endpoint it came from.
        // CLEAR_TOP removes activities above an existing list instance on the back stack.
        Intent intent = new Intent(ParticipantProgressionActivity.this, ParticipantListActivity.class).putExtra("api", apiType).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ParticipantProgressionActivity.this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_progression);
        prefs = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = prefs.getString("Token", "");
        modules = new ArrayList<>();
        moduleResponses = new ArrayList<>();
        extras = getIntent().getExtras();
        participantId = (String) extras.get("participant_id");
        participantName = (String) extras.get("participant_name");
        apiType = (String) extras.get("api");

        SharedPreferences settings2 = getSharedPreferences("Role", Context.MODE_PRIVATE);
        roles = settings2.getStringSet("role", null);
        // Manager is tested first, so a user holding both roles is treated as "manager".
        if (roles.contains("Manager")) {
            role = "manager";
        } else if (roles.contains("TrainingAce")) {
            role = "trainingace";
        }
        SharedPreferences settings1 = getSharedPreferences("UID", Context.MODE_PRIVATE);
        String participant_id_from_shared = settings1.getString("UserId", "");

        // Created before loadDashboard, which relies on it through showProgressDialog.
        progressDialog = new Dialog(this);
        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleMarginStart(80);
        toolbar.setTitle(participantName + "'s  Progression");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icon_back);

        progressBar = (ProgressBar) findViewById(R.id.pb_horizontal);
        dashboardLayout = (LinearLayout) findViewById(R.id.dashboard_linear);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_CPDashboard);

        //Finding Views by IDs
        totalModulesView = (TextView) findViewById(R.id.total_modules);
        percentageView = (TextView) findViewById(R.id.percentage);
        currentCpView = (TextView) findViewById(R.id.current_cp);
        assignedDateView = (TextView) findViewById(R.id.assigned_date);
        TextView asocAttempt = (TextView) findViewById(R.id.asoc_attempt);
        TextView usocAttempt = (TextView) findViewById(R.id.usoc_attempt);
        errorMessageView = (TextView) findViewById(R.id.tvErrorMessage);

        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadDashboard();
    }


    //Loading Dashboard
    public final void loadDashboard() {
        // The dialog is shown here, dismissed when the dashboard reply arrives, and shown again
        // for the nested module request, which dismisses it in each of its own branches.
        showProgressDialog();

        Call<CPDashboard> call = ApiClient.getApiService().getCpDashboard(token, participantId);
        call.enqueue(new Callback<CPDashboard>() {
            @Override
            public void onResponse(Call<CPDashboard> call, Response<CPDashboard> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // Cleared before refilling, so reloads from onRestart and onResume do not
                        // add duplicate entries.
                        modules.clear();
                        for (int i = 0; i < response.body().getModules().size(); i++) {
                            modules.add(response.body().getModules().get(i));
                        }
                        // With zero modules the summary layout is hidden, the message is shown,
                        // and no module request is made.
                        if (modules.isEmpty()) {
                            errorMessageView.setVisibility(View.VISIBLE);
                            dashboardLayout.setVisibility(View.GONE);
                        } else {
                            dashboardLayout.setVisibility(View.VISIBLE);
                            errorMessageView.setVisibility(View.GONE);
                            // Builds the summary from two counts; for example, 3 completed and 10
                            // total gives "3 out of 10 modules".
                            totalModulesView.setText(response.body().getCompletedModules() + " out of " + response.body().getTotalModules() + " modules");
                            currentCpView.setText(response.body().getCurrentCp());
                            assignedDateView.setText(response.body().getAssignedDate());
                            // The same progression_score feeds the label and the bar; for example,
                            // 40 shows "40%" and sets the bar's progress to 40.
                            percentageView.setText(response.body().getProgression_score() + "%");
                            progressBar.setProgress(response.body().getProgression_score());
                            cpId = response.body().getCpId();

                            // Calling Module List API
                            showProgressDialog();
                            // The module request takes participant id, role, cpId and token, in
                            // that order, and runs only after the dashboard has supplied cpId.
                            Call<FinalResponse> moduleCall = ApiClient.getApiService().getModuleList(participantId, role,cpId, token);
                            moduleCall.enqueue(new Callback<FinalResponse>() {
                                @Override
                                public void onResponse(Call<FinalResponse> call, Response<FinalResponse> response) {
                                    if (response.isSuccessful()) {
                                        progressDialog.dismiss();

                                        if (response.body() != null) {
                                            // Clearing first keeps a reload from appending to the
                                            // modules already listed.
                                            moduleResponses.clear();
                                            for (int i = 0; i < response.body().getModules().size(); i++) {
                                                moduleResponses.add(response.body().getModules().get(i));
                                            }
                                            // A new adapter is built for each reply and given the
                                            // role.
                                            adapter = new ModuleListAdapter(ParticipantProgressionActivity.this, moduleResponses, role);
                                            recyclerView.setAdapter(adapter);
                                            // notify observers of the data change
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // The activity finishes only when the error body parses
                                        // and has "detail". Otherwise the screen stays open without
                                        // modules and tells of the failure.
                                        progressDialog.dismiss();
                                        try {
                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                            String status = jObjError.getString("detail");
                                            finish();
                                            Log.e("Status", status);
                                        } catch (Exception e) {
                                            Toast.makeText(ParticipantProgressionActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<FinalResponse> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(ParticipantProgressionActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                } else {
                    // A dashboard error sends the user to brand selection, but only if the body is
                    // JSON with "detail"; otherwise the stack trace is printed and the screen
                    // stays and tells of the failure.
                    try {
                        // Dismissed first so the spinner goes away even when parsing the error
                        // body throws.
                        progressDialog.dismiss();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String status = jObjError.getString("detail");
                        Intent intent = new Intent(getApplicationContext(), NewBrandSelectionActivity.class);
                        startActivity(intent);
                        finish();
                        Log.e("Status", status);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ParticipantProgressionActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CPDashboard> call, Throwable t) {
                // A network failure here only removes the spinner; no message is shown and the
                // views keep what they showed before.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow follows the back path, so it also reopens the participant
            // list with apiType.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // When a stopped screen returns, onRestart is followed by onResume, so this reload and the
        // one in onResume both run.
        loadDashboard();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and on each return to the foreground, so the
        // dashboard and module list are fetched anew whenever the screen becomes visible.
        loadDashboard();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onModuleClick(int id, String module_name, Boolean submission_allowed, Boolean iscompleted, String lock,String submission_done_by) {
        Intent intent = new Intent(this, NewManagerParticipantProgDetailActivity.class);
        intent.putExtra("Checklist", module_name);
        intent.putExtra("module_id", id);
        intent.putExtra("submissionAllowed", submission_allowed);
        intent.putExtra("iscompleted", iscompleted);
        intent.putExtra("module_name", module_name);
        intent.putExtra("cp_id", cpId);
        intent.putExtra("lock", lock);
        intent.putExtra("participant_id", participantId);
        intent.putExtra("participant_name", participantName);
        intent.putExtra("api", apiType);
        intent.putExtra("submission_done_by",submission_done_by);
        startActivity(intent);
    }

    /**
     * Reconfigures the reused dialog on each call: it makes it cancelable, sets its window
     * background through UiUtils with 0, sets the progress layout and looks up the indicator again
     * from that content.
     */
    public void showProgressDialog() {
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
    }

    /**
     * The argument is ignored; the method uses the loadingIndicator field, which
     * showProgressDialog sets just before calling it.
     */
    public void showClick(View v) {
        loadingIndicator.show();
    }

    /**
     * Needs loadingIndicator to have been set by showProgressDialog; the View argument is not
     * used.
     */
    public void hideClick(View v) {
        loadingIndicator.hide();
    }

}
