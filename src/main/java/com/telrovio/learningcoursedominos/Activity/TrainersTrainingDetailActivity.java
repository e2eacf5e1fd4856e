/*
 * Shows a trainer one training's details and lets them act on it: generate an OTP, change its
 * duration, edit it and manage participants. Details are fetched through TrainingDetailCallback
 * each time the screen resumes, with a loading dialog shown first. The public fields are shared
 * state that the callback and listener classes read and write directly, such as trainingId, token,
 * view references and the OTP timing fields. newTimer supplies the Timer for the OTP button's
 * checks, and onPause cancels it.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.TrainingCourseAdapter;
import app.learning.core.callback.DurationUpdateCallback;
import app.learning.core.callback.GenerateOtpCallback;
import app.learning.core.listener.NotificationCountCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetailCourses;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.tiper.MaterialSpinner;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class TrainersTrainingDetailActivity extends AppCompatActivity {
    public TextView trainingStatus, trainingTitle, trainingCode, trainingDate, trainingTime, category, subCategory,
            trainingType, venueHeading, venue, description, courseHeading, participantStatus, generateOtpButton, cartBadge;

    public Toolbar toolbar;
    public ImageView menuOptions, backArrow;
    public LinearLayout hamburgerIcon;
    public ImageView notificationIcon, bottomImage;
    public String token, trainingId;
    public CardView participantsCard;
    /**
     * progressDialog is created once in onCreate and reused by every showLoading call.
     * durationDialog is replaced with a new instance on each showDurationDialog call.
     */
    public Dialog progressDialog, optionsDialog = null, confirmDialog = null, extraDialog = null, durationDialog = null, cancelDialog = null;
    public RecyclerView courseRecyclerView;
    public LinearLayoutManager layoutManager;
    public List<TrainingDetailCourses> courses;
    public TrainingCourseAdapter courseAdapter;
    public ImageView brandLogo, countryLogo;
    public String brand, country;
    /**
     * Epoch milliseconds of the training end plus one hour. TimeCheckTask writes it, and
     * OtpButtonUpdater compares it with currentDate.
     */
    public long otpDeadlineMillis;
    public Date currentDate, endDate;

    /**
     * todayDate and nowTime are captured once when the activity object is constructed, in the
     * default locale, so they do not advance while the screen stays open.
     */
    public String todayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    public String nowTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());

    public AVLoadingIndicatorView loadingIndicator;
    public int pendingHour, pendingMinute, pendingFlag;
    public Bundle intentExtras;
    public TextView durationLabel, statusLabel, timeLabel, dateLabel;
    /**
     * The text before the first space of the chosen option becomes durationMinutes, so "120
     * minutes" gives "120".
     */
    public String[] durationParts, durationOptions = {"15 minutes", "30 minutes", "45 minutes", "60 mintes", "75 mintes", "90 mintes", "105 mintes", "120 minutes"};
    /**
     * startTime and endTime are joined by a space as the time range in the duration update.
     * endDateTime must match dd/MM/yyyy hh:mm a, because TimeCheckTask parses it with that
     * pattern.
     */
    public String startTime, endTime, selectedDuration, endDateTime, durationMinutes;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    public int pendingCount;
    /**
     * Kept in a field so newTimer and onPause can cancel the running timer.
     */
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_trainers_training_detail);

        progressDialog = new Dialog(this);
        trainingStatus = findViewById(R.id.training_status);
        trainingTitle = findViewById(R.id.title);
        trainingCode = findViewById(R.id.code);
        trainingDate = findViewById(R.id.training_date);
        trainingTime = findViewById(R.id.training_time);
        generateOtpButton = findViewById(R.id.generate_otp);
        category = findViewById(R.id.category);
        subCategory = findViewById(R.id.sub_category);
        trainingType = findViewById(R.id.training_type);
        venueHeading = findViewById(R.id.venue_heading);
        venue = findViewById(R.id.venue);
        description = findViewById(R.id.description);
        menuOptions = findViewById(R.id.menu_options);
        participantsCard = findViewById(R.id.card_view_participants);
        backArrow = findViewById(R.id.back_arrow);
        courseHeading = findViewById(R.id.course_heading);
        courseRecyclerView = findViewById(R.id.recyclerView_course);
        participantStatus = findViewById(R.id.participant_status);

        // The launching intent must carry a training_id extra, because every details, OTP and
        // duration request here is keyed by it.
        intentExtras = getIntent().getExtras();
        trainingId = intentExtras.getString("training_id");
        // The token, brand and country come from the "UID" preferences and default to empty
        // strings. Brand and country are used as image sources for the two logos.
        SharedPreferences sharedPreferences = getSharedPreferences("UID", MODE_PRIVATE);
        token = sharedPreferences.getString("Token", "");
        brand = sharedPreferences.getString("brand", "");
        country = sharedPreferences.getString("country", "");

        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        bottomImage = findViewById(R.id.botton_image);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);

        // The brand logo loads through GlideToVectorYou's request builder, which handles SVG, with
        // a cross-fade. The country logo uses plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(TrainersTrainingDetailActivity.this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        com.bumptech.glide.Glide.with(TrainersTrainingDetailActivity.this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainersTrainingDetailActivity.this, HaumburgerActivity.class));
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainersTrainingDetailActivity.this, NotificationActivity.class));
            }
        });

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainersTrainingDetailActivity.this, MainActivity.class));
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP together with finish returns to an existing
                // TrainingTypeActivity by closing the activities above it, instead of stacking
                // another copy.
                startActivity(new Intent(TrainersTrainingDetailActivity.this, TrainingTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        generateOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown before the OTP request is queued.
                // GenerateOtpCallback gets this activity to handle the response.
                showLoading();
                ApiClient.getService().generateOtp(token, trainingId).enqueue(new GenerateOtpCallback(TrainersTrainingDetailActivity.this));
            }
        });

        // The list starts empty, with a vertical, non-reversed layout manager.
        courses = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseRecyclerView.setItemAnimator(new DefaultItemAnimator());

        loadTrainingDetails();
    }

    /**
     * Converts a 24-hour hour and minute into 12-hour text in the default locale, using today's
     * date only as a carrier. In an English locale, 14 and 5 give "02:05 PM".
     */
    public static String formatTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_item, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        // cartBadge exists only once the menu is inflated, so the notification-count request is
        // queued after it is found, for NotificationCountCallback to fill.
        cartBadge = actionView.findViewById(R.id.cart_badge);

        ApiClient.getService().getNotificationCount(token).enqueue(new NotificationCountCallback(TrainersTrainingDetailActivity.this));
        // A menu item with a custom action view does not route taps to onOptionsItemSelected, so
        // the action view gets its own click listener.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainersTrainingDetailActivity.this, NotificationActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sets up the content of the single progress dialog again on each call and starts its
     * indicator. Because it is cancelable, the user can dismiss the wait.
     */
    public void showLoading() {
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        // showClick acts on loadingIndicator, so it must follow the findViewById above.
        showClick(loadingIndicator);
        progressDialog.show();
    }

    public void showDurationDialog() {
        durationDialog = new Dialog(this);
        // Not cancelable, so the dialog closes only through its Cancel or OK buttons.
        durationDialog.setCancelable(false);
        durationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiUtils.setWindowBackground(0, durationDialog.getWindow());
        durationDialog.setContentView(R.layout.duration_dialog);
        durationDialog.show();

        TextView okButton = durationDialog.findViewById(R.id.ok);
        TextView cancelButton = durationDialog.findViewById(R.id.cancel);
        MaterialSpinner spinner = durationDialog.findViewById(R.id.duration_spinner);

        ArrayAdapter adapter = new ArrayAdapter(TrainersTrainingDetailActivity.this, android.R.layout.select_dialog_item, durationOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
            }

            @Override
            public void onItemSelected(MaterialSpinner spinner, View view, int position, long id) {
                // Runs on every selection, so durationMinutes always reflects the latest choice
                // before OK is pressed.
                selectedDuration = spinner.getSelectedItem().toString();
                if (selectedDuration.contains(" ")) {
                    durationParts = selectedDuration.split(" ");
                }
                durationMinutes = durationParts[0];
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the loader appears. DurationUpdateCallback gets
                // this activity to handle the response.
                durationDialog.dismiss();
                showLoading();
                ApiClient.getService().updateTrainingDuration(token, trainingId, startTime + " " + endTime, durationMinutes, "mobile").enqueue(new DurationUpdateCallback(TrainersTrainingDetailActivity.this));
            }
        });
    }

    /** A new timer for the OTP button's checks; the previous one stops. */
    public Timer newTimer() {
        // Cancelling the previous timer first keeps only one timer's tasks running. A cancelled
        // Timer cannot take new tasks, so a fresh instance is created.
        if (timer != null) timer.cancel();
        return timer = new Timer();
    }

    /**
     * The common reload path: it shows the loader, then queues the details request, whose callback
     * fills this activity's views.
     */
    public void loadTrainingDetails() {
        showLoading();
        ApiClient.getService().getTrainingDetails(token, trainingId).enqueue(new TrainingDetailCallback(TrainersTrainingDetailActivity.this));
    }

    /**
     * Stops the indicator in the progress dialog. loadingIndicator must already have been set by
     * showLoading.
     */
    public void hideClick(View loading) {
        loadingIndicator.hide();
    }

    @Override
    public void onBackPressed() {
        // Behaves like the back arrow, returning to TrainingTypeActivity with the stack above it
        // cleared.
        startActivity(new Intent(TrainersTrainingDetailActivity.this, TrainingTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending OTP checks while the screen is not in the foreground.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadTrainingDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the details whenever the screen returns to the foreground, so changes made in
        // screens it opened appear here.
        loadTrainingDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Opens notifications when the system routes this item here. The call to super below
            // still runs for every item.
            case R.id.action_notification: {
                startActivity(new Intent(TrainersTrainingDetailActivity.this, NotificationActivity.class));
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the indicator in the progress dialog. loadingIndicator must already have been set by
     * showLoading.
     */
    public void showClick(View loading) {
        loadingIndicator.show();
    }
}
