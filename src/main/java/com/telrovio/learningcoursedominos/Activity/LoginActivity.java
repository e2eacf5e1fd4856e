/*
 * Login screen for an employee ID, under a brand and country passed in the launching intent's
 * extras. onCreate loads the brand and country logos and wires the terms text, the terms checkbox
 * and the ID field so the real login button appears only with a non-empty ID and accepted terms.
 * Tapping login shows a loading dialog and enqueues the login request with a LoginCallback. In
 * parallel, LatestVersionCheckTask scrapes the store listing on a background thread into
 * storeVersion. Back on the main thread it compares that with currentVersion, read in onCreate,
 * and blocks the screen with an update dialog when they differ.
 */
package com.telrovio.learningcoursedominos.Activity;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.github.twocoffeesoneteam.glidetovectoryou.SvgSoftwareLayerSetter;
import com.google.android.material.textfield.TextInputLayout;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.callbacks.LoginCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class LoginActivity extends AppCompatActivity {
    public String input, result;
    public String brand,country,brandImageUrl,countryImageUrl;
    public String brandImageExtension,countryImageExtension;
    public ImageView brandLogo,countryLogo;
    public EditText employeeIdInput;
    public CheckBox termsCheckBox;
    public TextView headerText,forgotPasswordText, hintText, termsText, errorText,footerText,versionText, updateText, helpText;
    public Button loginButton, loginGreyButton;
    public RelativeLayout previousButton;
    public Dialog exitDialog,termsDialog,passwordDialog;
    /**
     * Read by the ID field's watcher. Only checkbox_clickedFor writes it, so this flag and the
     * checkbox's own listener are separate sources for the same condition.
     */
    public Boolean termsAccepted = false;
    public Dialog loadingDialog = null;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * currentVersion comes from the installed package and storeVersion from the scraped listing;
     * storeVersion stays null when the scrape fails.
     */
    public String currentVersion, storeVersion;
    public Dialog updateDialog = null,alertDialog=null;
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The check task reads currentVersion in onPostExecute, so it is set before the task
        // starts.
        currentVersion = info.versionName;
        // Started early so the network scrape overlaps the rest of setup; its result arrives later
        // on the main thread.
        new LatestVersionCheckTask().execute();

        // The extras must carry brand, country, brand_image and country_image. Brand and country
        // are sent with the login request, and the two image URLs feed the logo loading below.
        extras = getIntent().getExtras();
        brand = extras.getString("brand");
        country = extras.getString("country");
        brandImageUrl = extras.getString("brand_image");
        countryImageUrl = extras.getString("country_image");

        employeeIdInput = findViewById(R.id.employee_id);
        termsCheckBox = findViewById(R.id.checkboxFor);
        termsText = findViewById(R.id.txtTCC);
        loginButton = findViewById(R.id.login);
        loginGreyButton = findViewById(R.id.login_grey);
        forgotPasswordText = findViewById(R.id.txtForgotPassword);
        TextInputLayout usernameInputLayout = findViewById(R.id.usename_input_layout);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);
        previousButton = findViewById(R.id.previous_button);

        // The loader is picked from the text after the last dot. "…/logo.svg" gives "svg" and goes
        // through the vector loader, and "…/logo.png" gives "png" and goes to plain Glide.
        // "…/logo.svg?v=2" gives "svg?v=2", which also goes to plain Glide, and a URL with no dot
        // loads nothing.
        if (brandImageUrl.contains(".")) {
            brandImageExtension = brandImageUrl.substring(brandImageUrl.lastIndexOf(".") + 1);
            if(brandImageExtension.equals("svg")){
                // SVG needs the vector request builder plus SvgSoftwareLayerSetter, which renders
                // on a software layer; the cross-fade is applied only on this path.
                GlideToVectorYou.init()
                        .with(this)
                        .getRequestBuilder()
                        .load(brandImageUrl)
                        .transition(withCrossFade())
                        .listener(new SvgSoftwareLayerSetter())
                        .into(brandLogo);
            }else{
                Glide.with(this)
                        .load(brandImageUrl)
                        .into(brandLogo);
            }
        }

        // Same extension rule as the brand logo, applied to the country URL.
        if (countryImageUrl.contains(".")) {
            countryImageExtension = countryImageUrl.substring(countryImageUrl.lastIndexOf(".") + 1);
            if(countryImageExtension.equals("svg")){
                GlideToVectorYou.init()
                        .with(this)
                        .getRequestBuilder()
                        .load(countryImageUrl)
                        .transition(withCrossFade())
                        .listener(new SvgSoftwareLayerSetter())
                        .into(countryLogo);
            }else{
                Glide.with(this)
                        .load(countryImageUrl)
                        .into(countryLogo);
            }
        }

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
            }
        });

        // Builds two-colour text from inline HTML, with the sentence in black and the link words
        // in blue.
        termsText.setText(Html.fromHtml("<font color=#ff000000>"+"I have read and agree to the"+"</font>"+ " " +
                "<font color=#006491>"+"Term and Conditions."+"</font>"));
        // Tapping anywhere on the text, not only the blue words, opens the terms page in the
        // browser.
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.training-portal.example/terms"));
                startActivity(browserIntent);
            }
        });

        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        employeeIdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The real login button and the grey placeholder swap visibility, so exactly one
                // of them shows. The real one is enabled only while the ID is non-empty and
                // termsAccepted is true.
                if (employeeIdInput.getText().length()!=0 && termsAccepted){
                    loginButton.setEnabled(true);
                    loginButton.setVisibility(View.VISIBLE);
                    loginGreyButton.setVisibility(View.GONE);
                }else {
                    loginButton.setEnabled(false);
                    loginButton.setVisibility(View.GONE);
                    loginGreyButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Uses the checkbox's new state directly rather than termsAccepted, so ticking
                    // the box enables login as soon as the ID is non-empty.
                    if (isChecked && employeeIdInput.getText().length()!=0){
                        loginButton.setEnabled(true);
                        loginButton.setVisibility(View.VISIBLE);
                        loginGreyButton.setVisibility(View.GONE);
                    }else {
                        loginButton.setEnabled(false);
                        loginButton.setVisibility(View.GONE);
                        loginGreyButton.setVisibility(View.VISIBLE);
                    }
                }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID is read at tap time and passed to LoginCallback together with this
                // activity.
                String employeeId = employeeIdInput.getText().toString();
                // The loading dialog goes up before enqueue, which returns at once; the callback
                // runs later, when the response arrives.
                showLoadingDialog();
                ApiClient.getApiService().login(
                        employeeId,
                        brand,
                        country
                ).enqueue(new LoginCallback(LoginActivity.this,employeeId));
            }
        });
    }

    /**
     * Each call builds a fresh Dialog and replaces loadingDialog and loadingIndicator. It is
     * cancelable, so the back key can close it while the request is still in flight. The
     * transparent window background leaves only the progress_bar layout visible.
     */
    public void showLoadingDialog(){
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) loadingDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        loadingDialog.show();
    }

    /**
     * Copies the checkbox state into termsAccepted, the flag the ID field's watcher checks.
     */
    public void checkbox_clickedFor(View view) {
        termsAccepted = termsCheckBox.isChecked();
    }

    /**
     * Both ignore their View argument and act on loadingIndicator, so they need showLoadingDialog
     * to have run first.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }

    // Reads the version shown on the store listing and asks for an update when it differs
    public class LatestVersionCheckTask extends AsyncTask<String, String, JSONObject> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread. It fetches the store page and takes the own text of the
         * seventh element with class htlgb as the store version. Any failure is caught and leaves
         * storeVersion unchanged, including a page with fewer such elements, and the returned
         * empty JSONObject carries nothing.
         */
        @Override
        public JSONObject doInBackground(String... strings) {
            try {
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=com.telrovio.learningcoursedominos")
                        .get();
                storeVersion = doc.getElementsByClass("htlgb").get(6).ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new JSONObject();
        }

        /**
         * Runs on the main thread. Any case-insensitive difference from the installed version
         * raises the dialog, whether the store version is newer or older; a null storeVersion
         * skips it.
         */
        @Override
        public void onPostExecute(JSONObject jsonObject) {
            if (storeVersion != null) {
                if (!currentVersion.equalsIgnoreCase(storeVersion)) {
                    // Skips showing a window for an activity that is already closing.
                    if (!isFinishing()){
                        updateDialog = new Dialog(LoginActivity.this);
                        // Not cancelable, so the user can't dismiss it and carry on with login.
                        updateDialog.setCancelable(false);
                        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Objects.requireNonNull(updateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        updateDialog.setContentView(R.layout.app_update_alert);
                        updateDialog.show();

                        updateText = updateDialog.findViewById(R.id.txtUpdate);
                        updateText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final String appPackageName = LoginActivity.this.getPackageName();
                                try {
                                    // Opens the listing in a store app through the market scheme.
                                    // When no app handles that scheme, ActivityNotFoundException
                                    // falls back to the web listing.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }
                        });
                    }
                }
            } else {
                super.onPostExecute(jsonObject);
            }
        }
    }

}
