/*
 * Home screen after login. onCreate reads token, brand and country from the "UID" preferences and
 * roles from "Role", loads the two logos and shows the manager figures only for a manager or
 * trainer. onResume calls loadDashboard each time, which shows the progress dialog and fetches the
 * dashboard; showDashboard saves four figures to "DashboardData", fills the labels and rebuilds
 * three containers of career progression cards, trainings and courses, each opening its own
 * screen. The options menu attaches a notification action view and requests the notification
 * count.
 */
package com.telrovio.learningcoursedominos;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.learning.core.listener.NotificationCountCallback;
import app.training.core.callback.ErrorAlert;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.telrovio.learningcoursedominos.Activity.CPDetailActivity;
import com.telrovio.learningcoursedominos.Activity.HaumburgerActivity;
import com.telrovio.learningcoursedominos.Activity.NotificationActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.Activity.WebViewActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.UserCareerProgression;
import com.telrovio.learningcoursedominos.Model.DashboardResponse;
import com.telrovio.learningcoursedominos.Model.Learning.NewLearning;
import com.telrovio.learningcoursedominos.Model.Training.TrainingDashboard;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home dashboard: the user's figures, career progression cards, upcoming trainings and courses. It keeps the
 * figures in the "DashboardData" preferences, which the side menu shows.
 */
public class MainActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public LinearLayout hamburgerIcon, managerLayout, cpLayout, trainingLayout, courseLayout;
    public ImageView brandLogo, countryLogo;
    public TextView cartBadge, cpPercentageText, learningAssignedText, trainingAssignedText, rankText,
            participantsText, pendingChecklistText;
    public ProgressBar progressBar;
    /**
     * brand and country are passed directly to the image loaders as the logo sources.
     */
    public String token, brand, country;
    /**
     * Null when no roles are saved; the manager check treats that as not a manager.
     */
    public Set<String> roles;
    public Dialog progressDialog;
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences userPrefs = getSharedPreferences("UID", MODE_PRIVATE);
        token = userPrefs.getString("Token", "");
        brand = userPrefs.getString("brand", "");
        country = userPrefs.getString("country", "");
        roles = getSharedPreferences("Role", MODE_PRIVATE).getStringSet("role", null);

        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Created once; loadDashboard reconfigures and shows this same dialog on every refresh.
        progressDialog = new Dialog(this);

        hamburgerIcon = findViewById(R.id.hamburger_icon);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);
        cpPercentageText = findViewById(R.id.txtCpPercentage);
        progressBar = findViewById(R.id.progressBar);
        learningAssignedText = findViewById(R.id.learning_assigned);
        trainingAssignedText = findViewById(R.id.training_assigned);
        rankText = findViewById(R.id.rank);
        managerLayout = findViewById(R.id.manager_layout);
        participantsText = findViewById(R.id.participants_count);
        pendingChecklistText = findViewById(R.id.pending_checklist);
        cpLayout = findViewById(R.id.cp_layout);
        trainingLayout = findViewById(R.id.training_layout);
        courseLayout = findViewById(R.id.course_layout);

        // The brand logo goes through GlideToVectorYou's request builder with a crossfade,
        // prepared by UiUtils; the country logo uses a plain Glide request.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        Glide.with(this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HaumburgerActivity.class));
            }
        });

        // Participants and pending approvals are figures of a manager or trainer, as in the side menu.
        boolean manager = roles != null && (roles.contains("Manager") || roles.contains("TrainingAce"));
        managerLayout.setVisibility(manager ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here means returning from any opened screen reloads the figures and lists.
        loadDashboard();
    }

    public void loadDashboard() {
        // Content and indicator are set again on each call because the same dialog is reused.
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        loadingIndicator.show();
        progressDialog.show();
        ApiClient.getApiService().getDashboard(token).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                progressDialog.dismiss();
                // A successful response with an empty body closes the dialog and changes nothing.
                if (response.isSuccessful() && response.body() != null) {
                    showDashboard(response.body());
                } else if (!response.isSuccessful()) {
                    // Non-2xx responses go to ErrorAlert with its ALWAYS leave option.
                    ErrorAlert.show(MainActivity.this, response, ErrorAlert.Leave.ALWAYS);
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // On a network failure the previous figures and lists stay on screen.
                progressDialog.dismiss();
            }
        });
    }

    public void showDashboard(DashboardResponse dashboard) {
        // Only these four figures are saved for the side menu; rank and the participants count are
        // not. apply writes in the background.
        getSharedPreferences("DashboardData", MODE_PRIVATE).edit()
                .putInt("CpPercentage", dashboard.getCareerProgression())
                .putInt("LearningAssigned", dashboard.getCourseAssigned())
                .putInt("TrainingAssigned", dashboard.getUpcomingTrainings())
                .putInt("PendingChecklist", dashboard.getPendingChecklistCount())
                .apply();

        // For example, a career progression of 45 shows "45%" and sets the progress bar to 45.
        cpPercentageText.setText(dashboard.getCareerProgression() + "%");
        progressBar.setProgress(dashboard.getCareerProgression());
        learningAssignedText.setText(dashboard.getCourseAssigned() + " new assigned");
        trainingAssignedText.setText(dashboard.getUpcomingTrainings() + " upcoming");
        rankText.setText("Rank " + dashboard.getRank());
        participantsText.setText(dashboard.getParticipantsCount() + " participants");
        pendingChecklistText.setText(dashboard.getPendingChecklistCount() + " pending approvals");

        LayoutInflater inflater = getLayoutInflater();
        // Each container is emptied before rebuilding, because this runs on every resume and would
        // otherwise duplicate rows; a null list leaves the section empty.
        cpLayout.removeAllViews();
        if (dashboard.getUserCareerProgressions() != null) {
            for (final UserCareerProgression cp : dashboard.getUserCareerProgressions()) {
                View card = inflater.inflate(R.layout.item_dashboard_cp, cpLayout, false);
                SemiCircleClass semiCircle = card.findViewById(R.id.semi_circle);
                // Dots equal total steps and progress equals the current step; with 3 of 5 the
                // card reads "3/5" followed by the step name.
                semiCircle.setNumDots(cp.getTotalSteps());
                semiCircle.setProgress(cp.getCurrentStep());
                ((TextView) card.findViewById(R.id.cp_name)).setText(cp.getCpName());
                ((TextView) card.findViewById(R.id.current_step_name)).setText(cp.getCurrentStep() + "/" + cp.getTotalSteps() + " " + cp.getCurrentStepName());
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, CPDetailActivity.class);
                        // Both ids are sent as strings.
                        intent.putExtra("cp_id", cp.getCpId() + "");
                        intent.putExtra("ucp_id", cp.getUcp_id() + "");
                        startActivity(intent);
                    }
                });
                cpLayout.addView(card);
            }
        }

        trainingLayout.removeAllViews();
        if (dashboard.getTrainings() != null) {
            for (final TrainingDashboard training : dashboard.getTrainings()) {
                // Trainings and courses share the same row layout with a title and subtitle.
                View row = inflater.inflate(R.layout.item_dashboard_row, trainingLayout, false);
                ((TextView) row.findViewById(R.id.title)).setText(training.getTitle());
                ((TextView) row.findViewById(R.id.subtitle)).setText(training.getTrainingType() + " · " + training.getTrainingStartDate() + " " + training.getStartTime());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, TrainingDetailActivity.class);
                        // The "page" extra marks the dashboard as where the detail screen was
                        // opened from.
                        intent.putExtra("id", training.getId() + "");
                        intent.putExtra("page", "dashboard");
                        startActivity(intent);
                    }
                });
                trainingLayout.addView(row);
            }
        }

        courseLayout.removeAllViews();
        if (dashboard.getLearnings() != null) {
            for (final NewLearning course : dashboard.getLearnings()) {
                View row = inflater.inflate(R.layout.item_dashboard_row, courseLayout, false);
                ((TextView) row.findViewById(R.id.title)).setText(course.getName());
                ((TextView) row.findViewById(R.id.subtitle)).setText(Math.round(course.getPercentageComplete() == null ? 0 : course.getPercentageComplete()) + "% complete");
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The course's key URL opens in WebViewActivity.
                        startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("url", course.getLitmosKeyUrl()));
                    }
                });
                courseLayout.addView(row);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        View actionView = menu.findItem(R.id.action_notification).getActionView();
        // The badge sits inside the custom action view, which is why the view gets its own click
        // listener below.
        cartBadge = actionView.findViewById(R.id.cart_badge);
        // The count is requested each time the menu is created, not on each resume.
        ApiClient.getApiService().getNotificationCount(token).enqueue(new NotificationCountCallback(this));
        // Taps on a custom action view do not reach onOptionsItemSelected, so the view opens the
        // notifications itself.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NotificationActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Covers selection of the item itself, for example from an overflow menu where the action
        // view is not shown.
        if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(MainActivity.this, NotificationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
