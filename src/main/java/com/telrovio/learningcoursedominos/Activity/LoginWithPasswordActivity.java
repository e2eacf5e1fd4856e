/*
 * Signs a user in with employee id and password. onCreate reads brand, country and the two logo
 * URLs from the extras and loads the logos. One text watcher on both fields shows the active login
 * button only while both are non-empty. Login posts id, password, brand and country behind a
 * loading dialog; on success VerifyOtpCallback saves the session and opens home, telling it
 * whether a password change is required, and any failure shows an alert.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.learning.core.listener.VerifyOtpCallback;
import app.training.core.callback.ErrorAlert;

import com.telrovio.learningcoursedominos.Model.Login;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login by employee id and password, for the countries whose login type is "password". A signed-in user's data
 * is saved as after an OTP login, then the home dashboard opens, or the first-login password change.
 */
public class LoginWithPasswordActivity extends AppCompatActivity {
    public String brand, country, brandImageUrl, countryImageUrl;
    public ImageView brandLogo, countryLogo;
    public EditText employeeIdInput, passwordInput;
    public Button loginButton, loginGreyButton;
    public RelativeLayout previousButton;
    public Dialog loadingDialog = null, alertDialog = null;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Kept as a field; the activity expects to be started with extras, since onCreate reads from
     * them directly.
     */
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_password);

        extras = getIntent().getExtras();
        brand = extras.getString("brand");
        country = extras.getString("country");
        brandImageUrl = extras.getString("brand_image");
        countryImageUrl = extras.getString("country_image");

        employeeIdInput = findViewById(R.id.employee_id);
        passwordInput = findViewById(R.id.password);
        loginButton = findViewById(R.id.login);
        loginGreyButton = findViewById(R.id.login_grey);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);
        previousButton = findViewById(R.id.previous_button);

        UiUtils.loadLogo(this, brandImageUrl, brandLogo);
        UiUtils.loadLogo(this, countryImageUrl, countryLogo);

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginWithPasswordActivity.this.finish();
            }
        });

        // Shared by both fields and checks both on every change, so clearing either one brings
        // back the grey button.
        TextWatcher fieldsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (employeeIdInput.getText().length() != 0 && passwordInput.getText().length() != 0) {
                    loginButton.setVisibility(View.VISIBLE);
                    loginGreyButton.setVisibility(View.GONE);
                } else {
                    loginButton.setVisibility(View.GONE);
                    loginGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        employeeIdInput.addTextChangedListener(fieldsWatcher);
        passwordInput.addTextChangedListener(fieldsWatcher);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the request; both callbacks dismiss it.
                showLoadingDialog();
                ApiClient.getApiService().loginWithPassword(
                        employeeIdInput.getText().toString(),
                        passwordInput.getText().toString(),
                        brand,
                        country
                ).enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {
                        loadingDialog.dismiss();
                        Login login = response.body();
                        // Only a 2xx response with a body counts as a login; anything else goes to
                        // the alert.
                        if (response.isSuccessful() && login != null) {
                            VerifyOtpCallback.saveSession(LoginWithPasswordActivity.this, login.getToken(),
                                    login.getFirstName(), login.getLastName(), login.getEmployeeId(),
                                    login.getUserId(), login.getBrand_logo(), login.getCountry_logo(), login.getRoles());
                            // A null password-change flag counts as false, so the normal home
                            // opens.
                            VerifyOtpCallback.openHome(LoginWithPasswordActivity.this,
                                    Boolean.TRUE.equals(login.getIs_change_password_required()));
                        } else {
                            // The alert uses the error detail ErrorAlert derives from the
                            // response, with the given text as its default.
                            showAlert(ErrorAlert.detail(response, "Something went wrong."));
                        }
                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        loadingDialog.dismiss();
                        // String concatenation turns a null message into the text "null".
                        showAlert("" + t.getMessage());
                    }
                });
            }
        });
    }

    public void showLoadingDialog() {
        // A fresh dialog for each attempt; the field then points to it so the callbacks dismiss
        // the current one.
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Throws if the dialog has no window; the background is made transparent so only the
        // indicator shows.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = loadingDialog.findViewById(R.id.avi);
        loadingIndicator.show();
        loadingDialog.show();
    }

    public void showAlert(String message) {
        // Keeps a reference to the last alert shown.
        alertDialog = ErrorAlert.showMessage(this, message);
    }
}
