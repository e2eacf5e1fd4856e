/*
 * Shows the page named by the "url" extra in a WebView with JavaScript, DOM storage and database
 * storage enabled. loadWebPage loads that address and installs a chrome client that answers
 * geolocation prompts. It runs on create, restart and resume. onPause and onStop load an empty
 * address and reinstall the same kind of chrome client. A WebViewClient turns an SSL error into a
 * dialog whose text names the certificate problem.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.content.DialogInterface.OnCancelListener;

import com.telrovio.learningcoursedominos.R;

public class WebViewActivity extends AppCompatActivity {
    public Bundle extras;
    public WebView webView;
    /**
     * The address is read once in onCreate and reused by every later call to loadWebPage.
     */
    public String url;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * This runs from onCreate, onResume and onRestart. A first launch runs onCreate and then
     * onResume, so the page loads twice. Coming back from stopped runs onRestart and then
     * onResume, which also loads it twice.
     */
    public void loadWebPage() {
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                // invoke(origin, true, false) allows the request without retaining it, so each
                // later location request from the page asks again and gets the same answer.
                callback.invoke(origin, true, false);
            }
        });
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        extras = getIntent().getExtras();
        // The extras must exist and "url" must hold a String, or this line throws.
        url = (String) extras.get("url");

        //Init the web view
        webView = (WebView) findViewById(R.id.webView);

        // The first load is started before the settings below and the WebViewClient are applied.
        loadWebPage();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //Settings to allow database caching on webview
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is the app's private files directory plus "/databases".
        webView.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                // Only four primary error codes get their own text. Any other code keeps the
                // generic "SSL Certificate error." message before " Do you want to continue
                // anyway?" is appended.
                int primaryError = sslError.getPrimaryError();
                String toBeMessage = "SSL Certificate error.";
                switch (primaryError) {
                    case SslError.SSL_NOTYETVALID:
                        toBeMessage = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        toBeMessage = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        toBeMessage = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        toBeMessage = "The certificate authority is not trusted.";
                        break;
                }
                String message = toBeMessage + " Do you want to continue anyway?";
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                DialogInterface.OnClickListener continueListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();
                    }
                };
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();
                    }
                };
                // Back closes the dialog as cancel does, so the load does not hang.
                builder.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        sslErrorHandler.cancel();
                    }
                });
                builder.setPositiveButton("continue", continueListener).setNegativeButton("cancel", cancelListener).create().show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home action closes the activity directly.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is replaced here and restored by the loadWebPage calls in onRestart and
        // onResume.
        webView.loadUrl("");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the second load after onRestart when returning from stopped, and the second
        // after onCreate on a first start.
        loadWebPage();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadWebPage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This does the same replacement as onPause, so a stop that follows a pause runs the step
        // twice.
        webView.loadUrl("");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }
        });
    }
}
