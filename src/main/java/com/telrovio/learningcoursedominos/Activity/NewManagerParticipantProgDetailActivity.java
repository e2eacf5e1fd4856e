package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;
import a.q.b.k;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Set;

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

    public void showProgressDialog() {
        this.progressDialog.setCancelable(true);
        int transparent = 0;
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(transparent));
        this.progressDialog.setContentView (R.layout.progress_bar);
        loader = (AVLoadingIndicatorView) this.progressDialog.findViewById(R.id.avi);
        showClick(loader);
        this.progressDialog.show();
    }

    @Override
    public void onBackPressed() {

        f.a();
        Intent intent = new Intent(NewManagerParticipantProgDetailActivity.this, ParticipantProgressionActivity.class);
        intent.putExtra("participant_id", participantId);
        intent.putExtra("participant_name", participantName);
        intent.putExtra("api",api);
        startActivity(intent);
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

        totalCountView.setVisibility(View.GONE);
        saveView.setVisibility(View.GONE);
        itemTextView.setVisibility(View.GONE);
        q1View.setVisibility(View.GONE);
        TextView errorMesage = findViewById(R.id.tvErrorMessage);

        moduleNameView = findViewById(R.id.module_name);

        SharedPreferences roleprefs = getSharedPreferences("Role", Context.MODE_PRIVATE);

        roles = roleprefs.getStringSet("role", null);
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

        z(toolbar);
        v().n(false);
        v().m(true);
        v().o(R.drawable.ic_icon_back);

        final ArrayList<String> answers = new ArrayList<>();
        final ArrayList<String> questions = new ArrayList<>();
        final RecyclerView.f_2 qustionAdapter = new RecyclerView.f_2();

        submitButton = findViewById(R.id.txtSubmit);

        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<String> answers = new ArrayList<>();
                final ArrayList<String> questions = new ArrayList<>();
                throw new NullPointerException();
            }
        });


        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<String> answers = new ArrayList<>();
                final ArrayList<String> questions = new ArrayList<>();
                throw new NullPointerException();
            }
        });

         layoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new k());
        showProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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
        super.onRestart();

        showProgressDialog();

    }

    @Override
    public void onResume() {
        super.onResume();

        showProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void showClick(View v) {
        loader.b();
    }
    public void hideClick(View v) {
        loader.a();
    }
}
