/*
 * Shows one training's title, type and status, takes a four-character code typed across four
 * boxes, and sends it to the training OTP endpoint. The user id, token and logo URLs come from the
 * "UID" shared preferences. The training id, type, title, status and page come from the launching
 * intent. Every box gets the same watcher override, which shows the active submit button only
 * while all four boxes hold text and shows the grey one otherwise. Both the back arrow and system
 * back open TrainingDetailActivity again with the same id and page.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.training.core.OtpTextWatcher;
import com.telrovio.learningcoursedominos.network.ApiClient;
import app.learning.core.listener.NotificationCountCallback;
import app.training.core.callback.OtpSubmitCallback;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.bumptech.glide.Glide;
import com.telrovio.learningcoursedominos.UiUtils;

import com.telrovio.learningcoursedominos.R;

public class TrainingOTPActivity extends AppCompatActivity {

    public EditText otpBox1, otpBox2, otpBox3, otpBox4,spareEditText1,spareEditText2,spareEditText3,spareEditText4;
    public Button submitButton,submitGreyButton,resendButton;
    public ImageView brandLogo,countryLogo,indicator;
    public ImageView backArrow;
    /**
     * cartBadge is assigned in onCreateOptionsMenu, not onCreate, so it stays null until the
     * options menu has been inflated.
     */
    public TextView cartBadge,trainingTypeText,titleText;
    public ImageView notificationIcon;
    public LinearLayout hamburgerIcon;
    /**
     * All five are filled from intent extras in onCreate. page is only handed back to
     * TrainingDetailActivity and is not used on this screen.
     */
    public String trainingId,trainingType,title,status,page;
    public Bundle extras;
    public Toolbar toolbar;
    public String userId,token,brand,country;
    public Dialog pDialog,alertDialog;
    public int spareInt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_otp);
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        backArrow = findViewById(R.id.back_arrow);
        notificationIcon = findViewById(R.id.notification);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        titleText = findViewById(R.id.title);
        trainingTypeText = findViewById(R.id.training_type);
        indicator = findViewById(R.id.indicator);
        otpBox1 = findViewById(R.id.otp_edit_box1);
        otpBox2 = findViewById(R.id.otp_edit_box2);
        otpBox3 = findViewById(R.id.otp_edit_box3);
        otpBox4 = findViewById(R.id.otp_edit_box4);
        submitButton = findViewById(R.id.submit);
        submitGreyButton = findViewById(R.id.submit_grey);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);

        // This reads the same "UID" preference file and keys as TrainingTypeActivity. Each missing
        // key falls back to "" rather than null.
        SharedPreferences sharedPreferences =
                getSharedPreferences("UID", MODE_PRIVATE);
        userId = sharedPreferences.getString("UserId", "");
        token = sharedPreferences.getString("Token", "");
        brand = sharedPreferences.getString("brand", "");
        country = sharedPreferences.getString("country", "");

        // Each extra is cast to String, so every key used below must hold a String or the cast
        // throws ClassCastException. Because status.equals is called next, status must also be
        // non-null.
        extras = getIntent().getExtras();
        trainingId = (String) extras.get("id");
        trainingType = (String) extras.get("training_type");
        title = (String) extras.get("title");
        status = (String) extras.get("status");
        page = (String) extras.get("page");

        titleText.setText(title);
        trainingTypeText.setText(trainingType);
        // The status picks the indicator colour: "upcoming" and "rescheduled" give blue, "ongoing"
        // gives orange and "completed" gives green. Any other value leaves the layout's own
        // background unchanged.
        if (status.equals("upcoming") || status.equals("rescheduled")) {
            indicator.setBackgroundResource(R.drawable.blue_indicator);
        } else if (status.equals("ongoing")) {
            indicator.setBackgroundResource(R.drawable.orange_indicator);
        } else if (status.equals("completed")) {
            indicator.setBackgroundResource(R.drawable.green_indicator);
        }

        // The brand logo goes through the GlideToVectorYou request builder with a cross-fade, and
        // UiUtils.prepareImageRequest is applied before into(). The country logo uses a plain
        // Glide load.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        Glide.with(this).load(country).into(countryLogo);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new detail activity is started on top of this one without finishing it, so
                // this screen stays on the back stack.
                Intent intent = new Intent(TrainingOTPActivity.this,
                        TrainingDetailActivity.class);
                intent.putExtra("id", trainingId);
                intent.putExtra("page", page);
                startActivity(intent);
            }
        });

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(TrainingOTPActivity.this, HaumburgerActivity.class);
                startActivity(i);
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(TrainingOTPActivity.this, NotificationActivity.class);
                startActivity(i);
            }
        });

        // The array order sets the box order given to every OtpTextWatcher, from box 1 through box
        // 4.
        EditText[] editTexts = new EditText[4];
        editTexts[0] = otpBox1;
        editTexts[1] = otpBox2;
        editTexts[2] = otpBox3;
        editTexts[3] = otpBox4;

        // This override replaces OtpTextWatcher's own onTextChanged because it does not call
        // super. The watcher's other callbacks still run. The check reads all four boxes, not just
        // this one, so typing "1", "2", "" and "4" keeps the grey button showing until box 3 is
        // filled.
        otpBox1.addTextChangedListener(new OtpTextWatcher(otpBox1, editTexts) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (UiUtils.textLength(otpBox1) != 0 && UiUtils.textLength(otpBox2) != 0 &&
                        UiUtils.textLength(otpBox3) != 0 && UiUtils.textLength(otpBox4) != 0){
                    submitButton.setVisibility(View.VISIBLE);
                    submitGreyButton.setVisibility(View.GONE);
                }else {
                    submitButton.setVisibility(View.GONE);
                    submitGreyButton.setVisibility(View.VISIBLE);
                }
            }
        });
        otpBox2.addTextChangedListener(new OtpTextWatcher(otpBox2, editTexts) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (UiUtils.textLength(otpBox1) != 0 && UiUtils.textLength(otpBox2) != 0 &&
                        UiUtils.textLength(otpBox3) != 0 && UiUtils.textLength(otpBox4) != 0){
                    submitButton.setVisibility(View.VISIBLE);
                    submitGreyButton.setVisibility(View.GONE);
                }else {
                    submitButton.setVisibility(View.GONE);
                    submitGreyButton.setVisibility(View.VISIBLE);
                }
            }
        });
        otpBox3.addTextChangedListener(new OtpTextWatcher(otpBox3, editTexts) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (UiUtils.textLength(otpBox1) != 0 && UiUtils.textLength(otpBox2) != 0 &&
                        UiUtils.textLength(otpBox3) != 0 && UiUtils.textLength(otpBox4) != 0){
                    submitButton.setVisibility(View.VISIBLE);
                    submitGreyButton.setVisibility(View.GONE);
                }else {
                    submitButton.setVisibility(View.GONE);
                    submitGreyButton.setVisibility(View.VISIBLE);
                }
            }
        });
        otpBox4.addTextChangedListener(new OtpTextWatcher(otpBox4, editTexts) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (UiUtils.textLength(otpBox1) != 0 && UiUtils.textLength(otpBox2) != 0 &&
                        UiUtils.textLength(otpBox3) != 0 && UiUtils.textLength(otpBox4) != 0){
                    submitButton.setVisibility(View.VISIBLE);
                    submitGreyButton.setVisibility(View.GONE);
                }else {
                    submitButton.setVisibility(View.GONE);
                    submitGreyButton.setVisibility(View.VISIBLE);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is built by joining the boxes in order: "4", "7", "0" and "2" become
                // "4702". enqueue sends the request asynchronously, and OtpSubmitCallback gets
                // this activity to handle the reply.
                ApiClient.getService()
                        .verifyTrainingOtp(token,
                                trainingId,userId,otpBox1.getText()
                        .toString()+otpBox2.getText().toString()+otpBox3.getText()
                        .toString()+otpBox4.getText().toString())
                        .enqueue(new OtpSubmitCallback(TrainingOTPActivity.this));
                // Focus is cleared from the last box right after the request is queued, without
                // waiting for the reply.
                otpBox4.clearFocus();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        // The badge sits inside the menu item's custom action view, so it must be looked up on
        // that view and not through the activity's findViewById.
        cartBadge = (TextView) actionView.findViewById(R.id.cart_badge);
        // The unread count is requested each time the options menu is created.
        // NotificationCountCallback is given this activity.
        ApiClient.getService()
                .getNotificationCount(token)
                .enqueue(new NotificationCountCallback(this));

        // A click on a custom action view is not routed to onOptionsItemSelected, so the view
        // needs its own listener that opens NotificationActivity.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(TrainingOTPActivity.this, NotificationActivity.class);

                startActivity(i);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished. Instead, TrainingDetailActivity
        // is started again with the same id and page.
        Intent intent = new Intent(this,
                TrainingDetailActivity.class);
        intent.putExtra("id", trainingId);
        intent.putExtra("page", page);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This path handles the notification item when it is selected as a normal menu item, not
        // through its action view.
        if(id == R.id.action_notification){
            Intent i =new Intent(this, NotificationActivity.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
