/*
 * Lets the user choose a new password and sends it with the token stored in the "UID" preferences.
 * Two TextWatchers switch between a Next button and a grey placeholder. Editing the first field
 * always hides Next, and only the confirm field's watcher can show it again, once both fields are
 * equal and the first matches passwordPattern. Tapping Next shows a loading dialog and enqueues
 * changePassword, handing this activity to a PasswordChangeCallback.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovio.learningcoursedominos.UiUtils;
import app.learning.course.callback.PasswordChangeCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.regex.Pattern;

public class ChangePasswordActivity extends AppCompatActivity {
    public EditText confirmPasswordField, passwordField;
    public TextView minimumLengthText, notMatchedText;
    public TextView nextButton, nextGreyButton;
    /**
     * Needs at least one digit, one lowercase letter, one uppercase letter, one of @#$% and eight
     * or more characters in total: "Abcdef1@" matches, while "abcdef1@" fails for lack of an
     * uppercase letter.
     */
    public Pattern passwordPattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{8,})");
    public AVLoadingIndicatorView loadingIndicator;
    public String token;
    public Dialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        confirmPasswordField = findViewById(R.id.cnfpassword);
        passwordField = findViewById(R.id.password);
        minimumLengthText = findViewById(R.id.minimum_psswrd);
        notMatchedText = findViewById(R.id.psswrd_not_matched);
        nextButton = findViewById(R.id.next);
        nextGreyButton = findViewById(R.id.next_grey);
        TextView welcomeText = findViewById(R.id.welcome);

        // An empty string when no token is stored; it is sent unchanged with the request.
        token = getSharedPreferences("UID", Context.MODE_PRIVATE).getString("Token", "");

        notMatchedText.setVisibility(View.GONE);
        passwordField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Colours the requirement hint green when the whole first field matches the
                // pattern and red otherwise.
                if (passwordPattern.matcher(passwordField.getText().toString()).matches()) {
                    minimumLengthText.setTextColor(getResources().getColor(R.color.green));
                } else if (passwordPattern.matcher(passwordField.getText().toString()).matches()) {
                    minimumLengthText.setTextColor(getResources().getColor(R.color.green));
                } else {
                    minimumLengthText.setTextColor(getResources().getColor(R.color.red));
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Any edit of the first field invalidates the earlier comparison, so the mismatch
                // notice is cleared until the confirm field is edited again.
                notMatchedText.setVisibility(View.GONE);
                // Next hides too, so it never sends a confirm text the first field no longer matches.
                nextButton.setVisibility(View.GONE);
                nextGreyButton.setVisibility(View.VISIBLE);
                // Greys the hint only when the first field has been emptied.
                if (UiUtils.textLength(passwordField) == 0)
                    minimumLengthText.setTextColor(getResources().getColor(R.color.Grey));
            }
        });

        confirmPasswordField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // An empty confirm field hides Next; an empty first field leaves the state as it was.
                if (s.length() > 0) {
                    if (UiUtils.textLength(passwordField) > 0) {
                        // A mismatch always forces the grey placeholder, whatever the pattern
                        // result.
                        if (!confirmPasswordField.getText().toString().equals(passwordField.getText().toString())) {
                            notMatchedText.setVisibility(View.VISIBLE);
                            nextButton.setVisibility(View.GONE);
                            nextGreyButton.setVisibility(View.VISIBLE);
                        } else {
                            notMatchedText.setVisibility(View.GONE);
                            // Equal fields show Next only if the pattern holds. Equal fields such
                            // as "abcdef12" twice leave the buttons as they were, which after any
                            // edit is the grey placeholder.
                            if (passwordPattern.matcher(passwordField.getText().toString()).matches()) {
                                nextButton.setVisibility(View.VISIBLE);
                                nextGreyButton.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Clearing the confirm field always disables submission.
                    nextButton.setVisibility(View.GONE);
                    nextGreyButton.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap and replaces the field, so loadingIndicator
                // always refers to the latest dialog.
                progressDialog = new Dialog(ChangePasswordActivity.this);
                progressDialog.setCancelable(true);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                UiUtils.setWindowBackground(0, progressDialog.getWindow());
                progressDialog.setContentView(R.layout.progress_bar);
                loadingIndicator = progressDialog.findViewById(R.id.avi);
                showClick(loadingIndicator);
                progressDialog.show();

                // Sends the confirm field's text, which equals the first field whenever Next is
                // visible, since any edit to the first field hides Next.
                ApiClient.getService().changePassword(token, confirmPasswordField.getText().toString())
                        .enqueue(new PasswordChangeCallback(ChangePasswordActivity.this));
            }
        });
    }

    /**
     * Both helpers need loadingIndicator, which is set only once Next has been tapped.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }
}
