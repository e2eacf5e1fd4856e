/*
 * Shows the manager how many participants they have and how many have an OJT checklist pending.
 * onCreate sets up the toolbar, reads the token and maps the saved role set to a role string, and
 * wires both cards to ParticipantListActivity. onResume requests both lists again every time the
 * screen becomes visible, and CountCallback writes each response's total into its card, so counts
 * refresh after returning from the list.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The manager's home of the older participant flow (ParticipantListActivity's Back returns here): how many
 * participants the manager has and how many have an OJT checklist pending, each card opening ParticipantListActivity
 * with "api" = "participant" or "pending_ojt".
 */
public class ManagerDashboardActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView participantsCountView, pendingCountView;
    public LinearLayout participantsCard, pendingCard;
    /**
     * Stays empty when no token is saved.
     */
    public String token = "";
    /**
     * Stays empty when the roles include neither Manager nor TrainingAce.
     */
    public String role = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_dashboard);
        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("Manager Dashboard");
        setSupportActionBar(toolbar);
        participantsCountView = findViewById(R.id.participants_count);
        pendingCountView = findViewById(R.id.pending_count);
        participantsCard = findViewById(R.id.card_participants);
        pendingCard = findViewById(R.id.card_pending);

        token = getSharedPreferences("UID", Context.MODE_PRIVATE).getString("Token", "");
        Set<String> roles = getSharedPreferences("Role", Context.MODE_PRIVATE).getStringSet("role", null);
        // Manager is checked first, so a user with both roles is sent as "manager".
        if (roles.contains("Manager")) {
            role = "manager";
        } else if (roles.contains("TrainingAce")) {
            role = "trainingace";
        }

        participantsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManagerDashboardActivity.this, ParticipantListActivity.class).putExtra("api", "participant"));
            }
        });
        pendingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManagerDashboardActivity.this, ParticipantListActivity.class).putExtra("api", "pending_ojt"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two requests run independently; only the total of each response is read, so the page
        // and search arguments do not affect what is shown.
        ApiClient.getApiService().getParticipants(token, role, 1, "").enqueue(new CountCallback(participantsCountView));
        ApiClient.getApiService().getPendingOjtParticipants(token, role, 1, "").enqueue(new CountCallback(pendingCountView));
    }

    /** Shows a list's total_records in its card. */
    public static class CountCallback implements Callback<ParticipantListResponse> {
        /**
         * The callback is static and holds only the view it fills, not the activity.
         */
        public TextView countView;

        public CountCallback(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void onResponse(Call<ParticipantListResponse> call, Response<ParticipantListResponse> response) {
            // A failed response or empty body leaves the card's previous count.
            if (response.isSuccessful() && response.body() != null) {
                countView.setText(String.valueOf(response.body().getTotalRecords()));
            }
        }

        /**
         * Network failures are ignored and the previous count stays.
         */
        @Override
        public void onFailure(Call<ParticipantListResponse> call, Throwable t) {
        }
    }
}
