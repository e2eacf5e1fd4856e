/*
 * Builds the menu screen that links to the app's other screens. onCreate reads the user's name,
 * token, employee id and logo sources from the "UID" preferences, dashboard counters from
 * "DashboardData" and a role set from "Role". It uses these to fill the header, the progress card
 * and the count badges, and to choose which cards are visible. Each card or icon click starts
 * another activity; logout instead opens a dialog whose buttons get listener objects holding this
 * activity. onCreateOptionsMenu uses the token read in onCreate to request the notification count,
 * and stores the menu's badge view in cartBadge before that request is enqueued.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.learning.core.listener.CancelListener;
import app.learning.core.listener.LogoutListener;
import app.learning.core.listener.NotificationCountCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.telrovio.learningcoursedominos.UiUtils;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.R;

import java.util.Set;

public class HaumburgerActivity extends AppCompatActivity {

    public SharedPreferences dashboardPrefs;
    public SharedPreferences userPrefs;
    public ImageView notificationIcon,backArrow;
    public String firstName, lastName, token,empId,brand,country;
    /**
     * Boxed counters loaded with getInt and a default of 0, so after onCreate they hold a number
     * even when DashboardData has no entry.
     */
    public Integer cpPercentage,learningAssigned,trainingAssigned,pendingChecklist;
    public int count;
    /**
     * Replaced by a new Dialog on every tap of the logout row; the cancel and logout button fields
     * are re-read from each new dialog.
     */
    public Dialog logoutDialog;
    public Button cancelButton, logoutButton;

    public LinearLayout logoutLayout,trainingAssignedLayout, learningAssignedLayout,participantsAssignedLayout,passwordChangeLayout;
    public CardView dashboardCard,
            learningCard,
            trainingCard,
            cpCard,
            participantsCard,
            trainerDashboardCard;
    public TextView appVersion,trainingText,learningText,cpPercentageText,name,empCode,participantsText;
    public ProgressBar cpProgressBar;
    public Set<String> roles;

    /**
     * Badge view taken from the notification menu item's action layout; it stays unset until
     * onCreateOptionsMenu has run.
     */
    public TextView cartBadge;
    public ImageView brandImageView,countryImageView;
    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hamburger);

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // Missing keys in the "UID" file come back as empty strings, so the text views below show
        // blanks rather than failing.
        userPrefs = getSharedPreferences("UID", MODE_PRIVATE);
        firstName = userPrefs.getString("UserFname", "");
        lastName = userPrefs.getString("UserLname", "");
        token = userPrefs.getString("Token", "");
        empId = userPrefs.getString("Emp_id", "");
        //Adding brand and country logo
        brand = userPrefs.getString("brand", "");
        country = userPrefs.getString("country", "");

        //Shared Preferences fetching values
        dashboardPrefs = getSharedPreferences("DashboardData", MODE_PRIVATE);
        // Each counter defaults to 0, and a 0 hides the matching badge further down.
        cpPercentage = dashboardPrefs.getInt("CpPercentage", 0);
        learningAssigned = dashboardPrefs.getInt("LearningAssigned", 0);
        trainingAssigned = dashboardPrefs.getInt("TrainingAssigned", 0);
        pendingChecklist = dashboardPrefs.getInt("PendingChecklist", 0);

        //Fetching user role
        SharedPreferences prefs = getSharedPreferences("Role", MODE_PRIVATE);
        roles = prefs.getStringSet("role", null);

        //Hooks
        name = findViewById(R.id.name);
        empCode = findViewById(R.id.emp_code);
        dashboardCard = findViewById(R.id.card_view_dashboard);
        learningCard = findViewById(R.id.card_view_learning);
        trainingCard = findViewById(R.id.card_view_training);
        trainerDashboardCard = findViewById(R.id.card_view_trainerDashboard);
        cpCard = findViewById(R.id.card_view_cp);
        CardView calendarCard = findViewById(R.id.card_view_calendar);
        participantsCard = findViewById(R.id.card_view_participants);
        CardView noCpCard = findViewById(R.id.card_view_no_careerpassport);
        trainingText = findViewById(R.id.training_text);
        learningText = findViewById(R.id.learning_text);
        participantsText=findViewById(R.id.participants_text);
        trainingAssignedLayout = findViewById(R.id.training_assigned);
        learningAssignedLayout = findViewById(R.id.learning_assigned);
        participantsAssignedLayout=findViewById(R.id.participants_assigned);
        cpPercentageText = findViewById(R.id.txtCpPercentage);
        cpProgressBar = findViewById(R.id.progressBar);
        backArrow = findViewById(R.id.back_arrow);
        notificationIcon = findViewById(R.id.notification);
        appVersion = findViewById(R.id.app_version);
        passwordChangeLayout = findViewById(R.id.password_change);
        logoutLayout = findViewById(R.id.logout);
        brandImageView = findViewById(R.id.brand_logo);
        countryImageView = findViewById(R.id.country_logo);

        // The brand logo goes through the GlideToVectorYou request builder, so a vector image
        // source can be shown, with a cross-fade, after UiUtils.prepareImageRequest. The country
        // logo uses a plain Glide load.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandImageView);
        Glide.with(this).load(country).into(countryImageView);

        //if role condition on participants
        if (roles.contains("Manager") || roles.contains("TrainingAce")) {
            participantsCard.setVisibility(View.VISIBLE);
            trainerDashboardCard.setVisibility(View.VISIBLE);
            if (pendingChecklist == 0){
                participantsAssignedLayout.setVisibility(View.GONE);
            }else{
                participantsAssignedLayout.setVisibility(View.VISIBLE);
                participantsText.setText(pendingChecklist+" pending approvals");
            }
        } else {
            participantsCard.setVisibility(View.GONE);
            trainerDashboardCard.setVisibility(View.GONE);
        }

        //Setting the values from variable
        name.setText(firstName + " " + lastName);
        empCode.setText(empId);
        // One value drives both the text and the bar: 45 gives "45%" and progress 45. ProgressBar
        // clamps any value outside its range.
        cpPercentageText.setText(cpPercentage + "%");
        cpProgressBar.setProgress(cpPercentage);
        // The learning and training badges follow the same rule: 0 hides the row, and 2 shows "2
        // new assigned".
        if (learningAssigned==0){
            learningAssignedLayout.setVisibility(View.GONE);
        }else{
            learningAssignedLayout.setVisibility(View.VISIBLE);
            learningText.setText(learningAssigned+" new assigned");

        }
        if (trainingAssigned==0){
            trainingAssignedLayout.setVisibility(View.GONE);
        }else{
            trainingAssignedLayout.setVisibility(View.VISIBLE);
            trainingText.setText(trainingAssigned+" new assigned");

        }

        //Setting the version number of the app
        String versionName = "";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appVersion.setText(String.format("V %s", versionName));

        // The layout's notification icon, the menu's action view and the menu item all open
        // NotificationActivity.
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, NotificationActivity.class));
            }
        });

        dashboardCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, MainActivity.class));
            }
        });

        learningCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, LearningActivity.class));
            }
        });

        trainingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, TrainingCalendarNewActivity.class));
            }
        });

        cpCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, CareerProgressionActivity.class));
            }
        });

        participantsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, NewParticipantListActivity.class));
            }
        });

        trainerDashboardCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, TrainersDashboardActivity.class));
            }
        });

        calendarCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, CalendarViewActivity.class));
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap builds a fresh dialog with no title and a transparent window background, so
        // only the logout_alert layout is drawn. The buttons are found after setContentView,
        // because they live in that layout and not in the activity's.
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog = new Dialog(HaumburgerActivity.this);
                logoutDialog.setCancelable(true);
                logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                logoutDialog.setContentView(R.layout.logout_alert);
                logoutDialog.show();
                cancelButton = logoutDialog.findViewById(R.id.cancel);
                logoutButton = logoutDialog.findViewById(R.id.logout);
                logoutButton.setOnClickListener(new LogoutListener(HaumburgerActivity.this));
                cancelButton.setOnClickListener(new CancelListener(HaumburgerActivity.this));
            }
        });

        passwordChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this,ChangePasswordActivity.class));
            }
        });
    }

    /**
     * The notification item uses a custom action view, which takes its own clicks, so a separate
     * listener is set on it. The count request is sent each time the menu is created, using the
     * token read in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_item, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        //to just view the item not an action button
        View actionView = menuItem.getActionView();

        cartBadge = (TextView) actionView.findViewById(R.id.cart_badge);

        ApiClient.instance().getNotificationCount(token).enqueue(new NotificationCountCallback(HaumburgerActivity.this));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HaumburgerActivity.this, NotificationActivity.class));
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the notification item when it is selected as a plain menu item rather than
        // through its action view; all other items go to the superclass.
        if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(HaumburgerActivity.this, NotificationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call super. Counters and names are read only in onCreate, so
     * coming back to this screen does not refresh them.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

}
