/*
 * Lets a signed-in user set a new password before continuing. onCreate reads the token, first
 * name, brand and country from the UID shared preferences, then shows a greeting and the logos.
 * Two watchers keep the grey Next placeholder showing until the confirmation equals a password
 * that meets passwordPattern. Tapping Next shows a loading dialog and enqueues the changePassword
 * request with the token and the confirmed password, leaving the response to
 * ChangePasswordCallback.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.telrovio.learningcoursedominos.callbacks.ChangePasswordCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginChangePasswordActivity extends AppCompatActivity {
    public EditText confirmPasswordInput, passwordInput;
    public TextView minimumLengthText, nextButton, nextGreyButton,welcomeText,mismatchText;
    public String userFirstName, country, brand, token;
    public ImageView brandLogo, countryLogo;
    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one of the listed symbols, with 8 or more characters overall. "Abcdef1!" matches, "abcdef1!"
     * fails for lack of an uppercase letter, and "Abc1!" fails on length.
     */
    public Pattern passwordPattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[*@!#%&()^~{}]).{8,})");
    public Dialog loadingDialog = null;
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        confirmPasswordInput = findViewById(R.id.cnfpassword);
        passwordInput = findViewById(R.id.password);
        minimumLengthText = findViewById(R.id.minimum_psswrd);
        mismatchText = findViewById(R.id.psswrd_not_matched);
        nextButton = findViewById(R.id.next);
        nextGreyButton = findViewById(R.id.next_grey);
        welcomeText = findViewById(R.id.welcome);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);
        RelativeLayout previousButton = findViewById(R.id.previous_button);

        // Missing keys fall back to empty strings, so an absent token is sent as "" and an absent
        // first name makes the greeting read "Hi ,".
        SharedPreferences token_sp = getSharedPreferences("UID", MODE_PRIVATE);
        token = token_sp.getString("Token", "");
        userFirstName = token_sp.getString("UserFname", "");
        brand = token_sp.getString("brand", "");
        country = token_sp.getString("country", "");
        welcomeText.setText(new StringBuilder("Hi ").append(userFirstName).append(",").toString());
        mismatchText.setVisibility(View.GONE);

        // Only these exact lowercase names pick a bundled drawable; any other value matches no
        // branch here.
        if(brand.equals("dominos")){
            Glide.with(this).load(R.drawable.dominos_pizza).into(brandLogo);
        }else  if(brand.equals("ekdum")){
            Glide.with(this).load(R.drawable.ekdum_logo).into(brandLogo);
        }else  if(brand.equals("dunkin")){
            Glide.with(this).load(R.drawable.dunkin_donuts_logo).into(brandLogo);
        }else  if(brand.equals("hong")){
            Glide.with(this).load(R.drawable.hong_logo).into(brandLogo);
        }

        // Same exact-name matching for the country drawable.
        if(country.equals("india")){
            Glide.with(this).load(R.drawable.india).into(countryLogo);
        }else if(country.equals("lanka")){
            Glide.with(this).load(R.drawable.srilanka).into(countryLogo);
        }else if(country.equals("bangladesh")){
            Glide.with(this).load(R.drawable.bangladesh).into(countryLogo);
        }
        // The signed-in data holds the brand and country as logo URLs.
        UiUtils.loadLogo(this, brand, brandLogo);
        UiUtils.loadLogo(this, country, countryLogo);

        // Closes this screen without sending anything.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mismatchText.setVisibility(View.GONE);
                // A changed password must be confirmed again before Next shows.
                nextButton.setVisibility(View.GONE);
                nextGreyButton.setVisibility(View.VISIBLE);

                if (passwordInput.getText().length() == 0) {
                    minimumLengthText.setTextColor(getResources().getColor(R.color.Grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Colours the requirement hint red or green after each edit, by matching the whole
                // password against passwordPattern.
                Matcher passwordMatcher = passwordPattern.matcher(passwordInput.getText().toString());
                if (!(passwordMatcher.matches())) {
                    minimumLengthText.setTextColor(getResources().getColor(R.color.red));
                } else {
                    if (passwordMatcher.matches()) {
                        minimumLengthText.setTextColor(getResources().getColor(R.color.green));
                    }
                }
            }
        });

        confirmPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next shows again only for a confirmed valid password, never for an emptied field.
                nextButton.setVisibility(View.GONE);
                nextGreyButton.setVisibility(View.VISIBLE);
                // Nothing is compared while either field is empty, so Next stays grey and no
                // mismatch note appears.
                if (s.length() > 0 && passwordInput.getText().length() > 0) {
                    // Exact, case-sensitive comparison of the full strings.
                    if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
                        mismatchText.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.GONE);
                        nextGreyButton.setVisibility(View.VISIBLE);
                    } else {
                        mismatchText.setVisibility(View.GONE);
                        // Next shows only when the two fields match and the password also meets
                        // passwordPattern. A matching but weak pair keeps the grey button.
                        if (passwordPattern.matcher(passwordInput.getText().toString()).matches()) {
                            nextButton.setVisibility(View.VISIBLE);
                            nextGreyButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new cancelable loading dialog and replaces loadingDialog and
                // loadingIndicator, the same way showLoadingDialog does on the login screen.
                loadingDialog = new Dialog(LoginChangePasswordActivity.this);
                loadingDialog.setCancelable(true);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.setContentView(R.layout.progress_bar);
                loadingIndicator = (AVLoadingIndicatorView) loadingDialog.findViewById(R.id.avi);
                showClick(loadingIndicator);
                loadingDialog.show();

                // Sends the confirmation field. Whenever Next is visible it equals the password
                // field, because any edit to the password hides Next until the confirmation is
                // edited again.
                ApiClient.getApiService().changePassword(
                        token, confirmPasswordInput.getText().toString()
                ).enqueue(new ChangePasswordCallback(LoginChangePasswordActivity.this));
            }
        });


    }

    /**
     * Both ignore their View argument and act on loadingIndicator, which is only set once Next has
     * been tapped.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }

}
