/*
 * Lets a manager or training-ace user review and mark one participant's checklist items for a
 * single module, then save or submit those marks. onCreate reads the role from the "Role"
 * preferences and the token from "UID". It takes the participant, cp and module ids from the
 * intent, wires the Save and Submit views, and starts loadItems behind the progress dialog.
 * loadItems rebuilds learningItems and markableIds from the server's module, and the
 * ChecklistMarkAdapter draws learningItems. sendMarks posts only the items in markableIds and then
 * reloads. The one progressDialog is shown before each request and dismissed in every callback.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Set;
import java.util.HashSet;
import java.util.List;

import app.training.core.callback.ErrorAlert;
import lib.learning.course.adapter.ChecklistMarkAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Module;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.telrovio.learningcoursedominos.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewManagerParticipantProgDetailActivity extends AppCompatActivity {
    public String api;
    public SharedPreferences uidPrefs;
    public String token = "";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public int moduleId;
    public String selectedRole;
    public Set<String> roles;
    public TextView totalCountView;
    public TextView saveView;
    public TextView itemTextView;
    public TextView q1View;
    public TextView moduleNameView;
    public TextView submitButton;
    public Toolbar toolbar;
    public AVLoadingIndicatorView loader;
    public String checklist="";
    public String cpId;
    public Dialog progressDialog = null;
    public String moduleName;
    public String participantId;
    public String participantName;
    public String submissionDoneBy;
    public TextView errorMessageView;
    /**
     * loadItems clears and refills this same list object rather than assigning a new one, then
     * notifies the adapter that received it in onCreate.
     */
    public List<LearningItem> learningItems = new ArrayList<>();
    public ChecklistMarkAdapter adapter;
    /**
     * Ids of the items whose submodule this role may still mark in the latest load. sendMarks
     * posts only these, so items from other submodules are shown and counted but never sent.
     */
    public Set<Integer> markableIds = new HashSet<>();

    /**
     * Rebuilds the dialog's transparent window and loader view on every call, so it can be shown
     * again after any earlier dismiss. It needs progressDialog from onCreate and assigns loader
     * before showClick uses it.
     */
    public void showProgressDialog() {
        this.progressDialog.setCancelable(true);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.progressDialog.setContentView (R.layout.progress_bar);
        loader = (AVLoadingIndicatorView) this.progressDialog.findViewById(R.id.avi);
        showClick(loader);
        this.progressDialog.show();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this screen first. The progression screen is then started
        // with CLEAR_TOP and given the participant id, name and api value it was opened with.
        super.onBackPressed();
        Intent intent = new Intent(NewManagerParticipantProgDetailActivity.this, ParticipantProgressionActivity.class);
        intent.putExtra("participant_id", participantId);
        intent.putExtra("participant_name", participantName);
        intent.putExtra("api",api);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_manager_participant_prog_detail);

        progressDialog = new Dialog(this);
        totalCountView = findViewById(R.id.total_count);
        saveView = findViewById(R.id.save);
        itemTextView = findViewById(R.id.item_text);
        q1View = findViewById(R.id.q1_view);

        // The counter, save, item label and header views stay hidden until loadItems knows whether
        // there are any items.
        totalCountView.setVisibility(View.GONE);
        saveView.setVisibility(View.GONE);
        itemTextView.setVisibility(View.GONE);
        q1View.setVisibility(View.GONE);
        errorMessageView = findViewById(R.id.tvErrorMessage);

        moduleNameView = findViewById(R.id.module_name);

        SharedPreferences roleprefs = getSharedPreferences("Role", Context.MODE_PRIVATE);

        roles = roleprefs.getStringSet("role", null);
        // Manager is checked first, so a user holding both roles acts as "manager". The lower-case
        // value is sent with the requests and compared with each submodule's submission and
        // approval roles in loadItems.
        if (roles.contains("Manager")) {
            selectedRole =  "manager" ;
        }
        else if (roles.contains("TrainingAce")) {
            selectedRole = "trainingace" ;
        }
         SharedPreferences uidPref = getSharedPreferences("UID", Context.MODE_PRIVATE);
         final String userId = uidPref.getString("UserId", "");
         uidPrefs = getSharedPreferences("UID", Context.MODE_PRIVATE);

         token = uidPrefs.getString("Token", "");


        checklist = getIntent().getStringExtra("Checklist");
        moduleId = getIntent().getIntExtra("module_id", 0);
        boolean allowsubmission = getIntent().getBooleanExtra("submissionAllowed", false);
        boolean completed = getIntent().getBooleanExtra("iscompleted", false);
        cpId = getIntent().getStringExtra("cp_id");
        moduleName = getIntent().getStringExtra("module_name");
        String sub_lock = getIntent().getStringExtra("lock");
        participantId = getIntent().getStringExtra("participant_id");
        participantName = getIntent().getStringExtra("participant_name");
        api = getIntent().getStringExtra("api");
        submissionDoneBy = getIntent().getStringExtra("submission_done_by");

        moduleNameView.setText(moduleName);

        recyclerView = findViewById(R.id.recyclerView);

        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(participantName);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icon_back);

        // The adapter gets the still empty learningItems list here; loadItems fills it later.
        adapter = new ChecklistMarkAdapter(this, learningItems);

        submitButton = findViewById(R.id.txtSubmit);

        submitButton.setVisibility(View.VISIBLE);
        // Submit calls sendMarks(true), which posts through submitChecklist with the role. The
        // Save view below calls sendMarks(false), which posts through saveChecklist without it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMarks(true);
            }
        });


        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMarks(false);
            }
        });

         layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The first load runs here. onResume, which Android calls right after onCreate, starts
        // another.
        showProgressDialog();
        loadItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search action is consumed without doing anything, and the toolbar's up arrow behaves
        // like the back key.
        if (id == R.id.action_search) {
            return true;
        } else if (id==android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onRestart() {
        // Android calls onResume right after this, and onResume loads as well.
        super.onRestart();

        showProgressDialog();
        loadItems();

    }

    @Override
    public void onResume() {
        // Reloads each time the screen comes back to the foreground.
        super.onResume();

        showProgressDialog();
        loadItems();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Both ignore the view passed in and act on the loader field, which stays null until
     * showProgressDialog has run.
     */
    public void showClick(View v) {
        loader.show();
    }
    public void hideClick(View v) {
        loader.hide();
    }

    /**
     * Loads the module for the participant as the manager's role sees it and lists the items of its submodules, each marked
     * as the server last stored it; the loader closes on every outcome.
     */
    public void loadItems() {
        // The request needs selectedRole and token from onCreate along with the participant, cp
        // and module ids.
        ApiClient.getApiService().getModule(participantId, selectedRole, cpId, moduleId, token).enqueue(new Callback<Module>() {
            @Override
            public void onResponse(Call<Module> call, Response<Module> response) {
                // Dismissed before the response is checked, so the spinner closes on success and
                // error alike.
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Both collections are cleared first so that repeated loads, on resume or
                    // after a save, do not duplicate items.
                    learningItems.clear();
                    markableIds.clear();
                    for (SubModule subModule : response.body().getSubModules()) {
                        // The manager marks a submodule the role submits (until submitted) or approves (once submitted).
                        boolean approving = selectedRole.equals(subModule.getApprovalBy()) && Boolean.TRUE.equals(subModule.getIsSubmitted());
                        // Example with role "manager": a submodule approved by "manager",
                        // submitted and not completed is both approving and markable, and its
                        // items show their approval status. One submitted by "manager", approved
                        // by "trainingace" and not yet submitted is markable through its checklist
                        // status. Once that one is submitted it is neither, so its items appear
                        // but are left out of sendMarks.
                        boolean markable = approving ? !Boolean.TRUE.equals(subModule.getIsCompleted())
                                : selectedRole.equals(subModule.getSubmissionDoneBy()) && !Boolean.TRUE.equals(subModule.getIsSubmitted());
                        for (LearningItem item : subModule.getLearningItems()) {
                            // Only the exact strings "true" and "false" set a tick or a cross.
                            // Null or any other status leaves both clear, so the item counts as
                            // unmarked.
                            String mark = approving ? item.getApprovalStatus() : item.getChecklistStatus();
                            item.setCheckChecked("true".equals(mark));
                            item.setCancelChecked("false".equals(mark));
                            learningItems.add(item);
                            if (markable) {
                                markableIds.add(item.getId());
                            }
                        }
                    }
                    // An empty module hides the counter and the save controls and shows the error
                    // message instead.
                    int visibility = learningItems.isEmpty() ? View.GONE : View.VISIBLE;
                    totalCountView.setVisibility(visibility);
                    itemTextView.setVisibility(visibility);
                    saveView.setVisibility(visibility);
                    q1View.setVisibility(visibility);
                    errorMessageView.setVisibility(learningItems.isEmpty() ? View.VISIBLE : View.GONE);
                    // The adapter is notified after the list is rebuilt, then the count is
                    // recomputed from the new flags.
                    adapter.notifyDataSetChanged();
                    updateCount();
                } else {
                    // A non-success status and an empty body both go to ErrorAlert.
                    ErrorAlert.show(NewManagerParticipantProgDetailActivity.this, response, ErrorAlert.Leave.SESSION_TAKEN);
                }
            }

            @Override
            public void onFailure(Call<Module> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(NewManagerParticipantProgDetailActivity.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows how many of the items the manager has marked, as "n/N". */
    public void updateCount() {
        // Example: five items with two ticked and one crossed show "3/5". An item with both flags
        // set still counts once.
        int marked = 0;
        for (LearningItem item : learningItems) {
            if (Boolean.TRUE.equals(item.getCheckChecked()) || Boolean.TRUE.equals(item.getCancelChecked())) {
                marked++;
            }
        }
        totalCountView.setText(marked + "/" + learningItems.size());
    }

    /** Sends the manager's marks {"checked_ids", "unchecked_ids"}: saved only, or submitted with the module. */
    public void sendMarks(final boolean submit) {
        // The dialog opens before the payload is built and is dismissed in both callbacks.
        showProgressDialog();
        JsonArray checkedIds = new JsonArray();
        JsonArray uncheckedIds = new JsonArray();
        for (LearningItem item : learningItems) {
            if (!markableIds.contains(item.getId())) {
                continue;
            }
            // A tick wins over a cross when both are set. Items with neither flag appear in
            // neither array.
            if (Boolean.TRUE.equals(item.getCheckChecked())) {
                checkedIds.add(item.getId());
            } else if (Boolean.TRUE.equals(item.getCancelChecked())) {
                uncheckedIds.add(item.getId());
            }
        }
        JsonObject marks = new JsonObject();
        marks.add("checked_ids", checkedIds);
        marks.add("unchecked_ids", uncheckedIds);
        // Only the submit call carries selectedRole. Both calls take the token, participant and
        // module id and the same marks body.
        Call<JsonObject> call = submit
                ? ApiClient.getApiService().submitChecklist(token, participantId, selectedRole, moduleId, marks)
                : ApiClient.getApiService().saveChecklist(token, participantId, moduleId, marks);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(NewManagerParticipantProgDetailActivity.this, submit ? "Submitted" : "Saved", Toast.LENGTH_SHORT).show();
                    // The dialog was just dismissed, so it is shown again for the reload, which
                    // replaces the local marks with what the server now returns.
                    showProgressDialog();
                    loadItems();
                } else {
                    ErrorAlert.show(NewManagerParticipantProgDetailActivity.this, response, ErrorAlert.Leave.SESSION_TAKEN);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(NewManagerParticipantProgDetailActivity.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
