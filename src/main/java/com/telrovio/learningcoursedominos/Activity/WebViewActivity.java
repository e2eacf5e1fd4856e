package com.telrovio.learningcoursedominos.Activity;

import a.b.c.g_2;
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

import androidx.appcompat.app.AlertController;

import com.telrovio.learningcoursedominos.R;

public class WebViewActivity extends AppCompatActivity {
    public Bundle extras;
    public WebView webView;
    public String url;

    @Override
    public void onBackPressed() {
        f.a();
        finish();
    }

    public void loadWebPage() {
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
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
        url = (String) extras.get("url");

        //Init the web view
        webView = (WebView) findViewById(R.id.webView);

        loadWebPage();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        //Settings to allow caching webpages
        webView.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        //Settings to allow database caching on webview
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                g_2.a_2 builder = new g_2.a_2(WebViewActivity.this);
                int primaryError = sslError.getPrimaryError();
                String toBeMessage = "SSL Certificate error.";
                switch (primaryError) {
                    case 0:
                        toBeMessage = "The certificate is not yet valid.";
                        break;
                    case 1:
                        toBeMessage = "The certificate has expired.";
                        break;
                    case 2:
                        toBeMessage = "The certificate Hostname mismatch.";
                        break;
                    case 3:
                        toBeMessage = "The certificate authority is not trusted.";
                        break;
                }
                String message = b.b.a.a.a_2.c(toBeMessage, " Do you want to continue anyway?");
                AlertController.b_2 alertParams = builder.a_5;
                alertParams.d = "SSL Certificate Error";
                alertParams.f = message;
                alertParams.g = "continue";
                alertParams.h = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.proceed();
                    }
                };
                alertParams.i = "cancel";
                alertParams.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();
                    }
                };
                builder.a().show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
        webView.loadUrl("");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }
        });
    }
}
