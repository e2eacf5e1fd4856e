/*
 * Collects a six-character one-time code for the employee named in the launching intent and
 * submits it for verification. onCreate reads the employee id, name, brand and country from the
 * intent extras, shows the greeting and logos, and wires six single-box inputs to helper listeners
 * built with this activity and each box's index. A second watcher on every box swaps a grey Next
 * button for the live one once all six boxes are non-empty. Pressing the live button joins the
 * boxes in order and sends the code with the employee id. A two-minute countdown keeps the resend
 * link hidden until it ends. Both the resend and the verify calls show a progress dialog and hand
 * their replies to separate callback classes.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.learning.core.listener.OtpKeyListener;
import app.learning.core.listener.OtpTextWatcher;
import app.learning.core.listener.ResendOtpCallback;
import app.learning.core.listener.VerifyOtpCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.Glide;

import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class OTPSigninActivity extends AppCompatActivity {

    /**
     * Must be non-null, because onCreate reads every value from it, so this screen needs intent
     * extras to start.
     */
    public Bundle extras;

    public String employeeId;
    public String userName;
    public String brand;
    public String country;

    public ImageView brandLogo;
    public ImageView countryLogo;

    /**
     * Position i is the i-th box on screen, and the code is joined from index 0 to 5, so this
     * order is the order of the characters.
     */
    public EditText[] otpBoxes = new EditText[6];
    public Button nextButton;
    /**
     * Exactly one of the two buttons is visible at a time; the grey one shows while any box is
     * empty.
     */
    public Button nextGreyButton;

    public RelativeLayout previousButton;
    public TextView welcomeText;
    public TextView invalidOtpText;
    public TextView resendOtpText;
    public TextView resendOtpLabel;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer resendCountdown;
    public TextView helpText;
    public TextView footerText;

    public AVLoadingIndicatorView loadingIndicator;

    /**
     * Replaced by a new Dialog on every showProgressDialog call, so it holds only the latest one.
     */
    public Dialog progressDialog = null;
    public Dialog alertDialog = null;
    public Dialog errorDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_signin);

        extras = getIntent().getExtras();
        // Read with get and cast, so the extra must be stored as a String or the cast throws.
        employeeId = (String) extras.get("emp_id");
        userName = extras.getString("name");
        brand = extras.getString("brand");
        country = extras.getString("country");

        welcomeText = (TextView) findViewById(R.id.welcome);
        invalidOtpText = (TextView) findViewById(R.id.invalid_otp);
        resendOtpText = (TextView) findViewById(R.id.resend_otp);
        resendOtpLabel = (TextView) findViewById(R.id.resend_otp_text);
        previousButton = (RelativeLayout) findViewById(R.id.previous_button);
        otpBoxes[0] = (EditText) findViewById(R.id.otp_edit_box1);
        otpBoxes[1] = (EditText) findViewById(R.id.otp_edit_box2);
        otpBoxes[2] = (EditText) findViewById(R.id.otp_edit_box3);
        otpBoxes[3] = (EditText) findViewById(R.id.otp_edit_box4);
        otpBoxes[4] = (EditText) findViewById(R.id.otp_edit_box5);
        otpBoxes[5] = (EditText) findViewById(R.id.otp_edit_box6);
        nextButton = (Button) findViewById(R.id.next);
        nextGreyButton = (Button) findViewById(R.id.next_grey);

        // A missing name extra yields "Hello null,".
        welcomeText.setText("Hello " + userName + ",");
        invalidOtpText.setVisibility(View.GONE);

        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);

        // brand and country are compared without null checks, so both extras must be present. Only
        // the four listed brand keys load a bundled drawable in this chain; any other key loads
        // nothing here.
        if (brand.equals("dominos")) {
            Glide.with(this).load(R.drawable.dominos_pizza).into(brandLogo);
        } else if (brand.equals("ekdum")) {
            Glide.with(this).load(R.drawable.ekdum_logo).into(brandLogo);
        } else if (brand.equals("dunkin")) {
            Glide.with(this).load(R.drawable.dunkin_donuts_logo).into(brandLogo);
        } else if (brand.equals("hong")) {
            Glide.with(this).load(R.drawable.hong_logo).into(brandLogo);
        }

        // Same pattern for the three listed country keys.
        if (country.equals("india")) {
            Glide.with(this).load(R.drawable.india).into(countryLogo);
        } else if (country.equals("lanka")) {
            Glide.with(this).load(R.drawable.srilanka).into(countryLogo);
        } else if (country.equals("bangladesh")) {
            Glide.with(this).load(R.drawable.bangladesh).into(countryLogo);
        }
        // The brand/country grids pass ids, not the names above: their logos come as image URLs.
        UiUtils.loadLogo(this, extras.getString("brand_image"), brandLogo);
        UiUtils.loadLogo(this, extras.getString("country_image"), countryLogo);

        // Closes only this screen, the same as the back key.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Each box gets its own text and key helpers, built with this activity and that box's
        // index from 0 to 5.
        for (int i = 0; i<6;i++) {
            otpBoxes[i].addTextChangedListener(new OtpTextWatcher(this, i));
            otpBoxes[i].setOnKeyListener(new OtpKeyListener(this, i));
        }

        // The six watchers below repeat one check: a change in any box re-tests all six boxes. The
        // live Next button appears exactly when every box holds at least one character, and hides
        // again as soon as any box is cleared. For example, with boxes 1 to 5 filled, typing in
        // box 6 makes all six non-empty and shows the live button.
        otpBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Only length is tested, not digits, so any character counts as filled.
                if (otpBoxes[0].getText().toString().length() != 0 &&
                        otpBoxes[1].getText().toString().length() != 0 &&
                        otpBoxes[2].getText().toString().length() != 0 &&
                        otpBoxes[3].getText().toString().length() != 0 &&
                        otpBoxes[4].getText().toString().length() != 0 &&
                        otpBoxes[5].getText().toString().length() != 0) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextGreyButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same test as the first box's watcher; a change here can complete or break the full set.
        otpBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (otpBoxes[0].getText().toString().length() != 0 &&
                        otpBoxes[1].getText().toString().length() != 0 &&
                        otpBoxes[2].getText().toString().length() != 0 &&
                        otpBoxes[3].getText().toString().length() != 0 &&
                        otpBoxes[4].getText().toString().length() != 0 &&
                        otpBoxes[5].getText().toString().length() != 0) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextGreyButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        otpBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (otpBoxes[0].getText().toString().length() != 0 &&
                        otpBoxes[1].getText().toString().length() != 0 &&
                        otpBoxes[2].getText().toString().length() != 0 &&
                        otpBoxes[3].getText().toString().length() != 0 &&
                        otpBoxes[4].getText().toString().length() != 0 &&
                        otpBoxes[5].getText().toString().length() != 0) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextGreyButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        otpBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (otpBoxes[0].getText().toString().length() != 0 &&
                        otpBoxes[1].getText().toString().length() != 0 &&
                        otpBoxes[2].getText().toString().length() != 0 &&
                        otpBoxes[3].getText().toString().length() != 0 &&
                        otpBoxes[4].getText().toString().length() != 0 &&
                        otpBoxes[5].getText().toString().length() != 0) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextGreyButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        otpBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (otpBoxes[0].getText().toString().length() != 0 &&
                        otpBoxes[1].getText().toString().length() != 0 &&
                        otpBoxes[2].getText().toString().length() != 0 &&
                        otpBoxes[3].getText().toString().length() != 0 &&
                        otpBoxes[4].getText().toString().length() != 0 &&
                        otpBoxes[5].getText().toString().length() != 0) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextGreyButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        otpBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (otpBoxes[0].getText().toString().length() != 0 &&
                        otpBoxes[1].getText().toString().length() != 0 &&
                        otpBoxes[2].getText().toString().length() != 0 &&
                        otpBoxes[3].getText().toString().length() != 0 &&
                        otpBoxes[4].getText().toString().length() != 0 &&
                        otpBoxes[5].getText().toString().length() != 0) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextGreyButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The timer runs 120010 ms with 1 s ticks. The first tick sees about 120010 ms, so min is
        // 120010 / 60000 = 2 and sec is 120 % 60 = 0, which shows "02:00". A later tick at 119000
        // ms gives min 1 and sec 119 % 60 = 59, which shows "01:59".
        resendCountdown = new CountDownTimer(120010L, 1000L) {

            public void onTick(long millisUntilFinished) {
                // The "00" pattern pads to two digits, so 5 seconds renders as "05".
                NumberFormat f = new DecimalFormat("00");
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                resendOtpText.setText("Resend OTP in " + f.format(min) + ":" + f.format(sec));
            }

            // Swaps the countdown text for the clickable resend label. Nothing in this class
            // restarts the countdown, so the label stays visible after a resend.
            public void onFinish() {
                resendOtpText.setVisibility(View.GONE);
                resendOtpLabel.setVisibility(View.VISIBLE);
            }

        }.start();

        // Resend reuses the employee id from the extras; its callback receives both this activity
        // and that id.
        resendOtpLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                ApiClient.getApiService().resendOtp(employeeId).enqueue(new ResendOtpCallback(OTPSigninActivity.this, employeeId));
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joined from the first box to the sixth, so the code's characters follow the
                // order of otpBoxes.
                final String otp = otpBoxes[0].getText().toString() +
                        otpBoxes[1].getText().toString() +
                        otpBoxes[2].getText().toString() +
                        otpBoxes[3].getText().toString() +
                        otpBoxes[4].getText().toString() +
                        otpBoxes[5].getText().toString();

                showProgressDialog();
                // Sent with the fixed string "android" and an empty string as the last argument;
                // what follows a successful check is decided inside VerifyOtpCallback.
                ApiClient.getApiService().verifyOtp(employeeId, otp, "android", "").enqueue(new VerifyOtpCallback(OTPSigninActivity.this));
            }
        });
    }

    /**
     * Builds a fresh dialog on each call instead of reusing one, and points loadingIndicator at
     * that dialog's indicator before showing it. It is cancelable, so the back key can close it
     * while a request is still running.
     */
    public void showProgressDialog() { //function to call progress dialog
        progressDialog = new Dialog(OTPSigninActivity.this);
        progressDialog.setCancelable(true);
        // The title feature has to be requested before setContentView, which is why this line
        // comes first.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //to transparent background of loader
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
    }




    /**
     * Both act on the loadingIndicator field and ignore their argument, so they only work after
     * showProgressDialog has set it.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }

    /**
     * Finishes directly instead of calling super, matching the previous button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer updates the views of a destroyed screen.
        resendCountdown.cancel();
    }
}
