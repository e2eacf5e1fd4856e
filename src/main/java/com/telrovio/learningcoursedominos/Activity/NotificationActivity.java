/*
 * Shows the signed-in user's notifications in a vertical list, with brand and country logos in the
 * header. onCreate reads the token and both logo sources from the private "UID" preferences, wires
 * the views, then calls loadNotifications, which shows a transparent progress dialog and fetches
 * the list asynchronously with the stored token. A successful reply replaces the list adapter. An
 * error reply shows its "detail" message in an alert whose OK button moves to brand selection and
 * closes this screen. The fetch also runs again from onRestart and onResume, so returning to the
 * screen reloads the list.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.NotificationAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.telrovio.learningcoursedominos.Model.Notification.Notification;
import com.telrovio.learningcoursedominos.Model.Notification.Notification_Response;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Created once in onCreate and reused by every loadNotifications call, which resets its
     * content view and shows it again.
     */
    public Dialog progressDialog = null;

    public LinearLayout hamburgerIcon;
    public ImageView brandLogo;
    public ImageView countryLogo;

    /**
     * Sent with the notifications request; it stays empty when the preference is missing, and the
     * request is still made.
     */
    public String token = "";
    public TextView errorMessage;
    /**
     * brand and country hold image sources for the header logos, which Glide loads, not display
     * names; both default to empty.
     */
    public String brand;
    public String country;

    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        SharedPreferences sharedPreferences = getSharedPreferences("UID", 0); // 0 - for private mode
        token = sharedPreferences.getString("Token", "");
        brand = sharedPreferences.getString("brand", "");
        country = sharedPreferences.getString("country", "");

        progressDialog = new Dialog(NotificationActivity.this);

         recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
         hamburgerIcon = (LinearLayout) findViewById(R.id.hamburger_icon);
         errorMessage = findViewById(R.id.tvErrorMessage);
         brandLogo = (ImageView) findViewById(R.id.brand_logo);
         countryLogo = (ImageView) findViewById(R.id.country_logo);

        // The brand logo goes through the vector-capable request builder with a cross-fade, so
        // vector sources load as well as bitmaps; the country logo uses plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        Glide.with(this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NotificationActivity.this, HaumburgerActivity.class);
                startActivity(i);
            }
        });

        // Vertical and not reversed, so the first notification in the list sits at the top.
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadNotifications();
    }

    /**
     * Must run after onCreate has created progressDialog and found errorMessage and recyclerView,
     * since it uses them without checks. The indicator is looked up again from the dialog's fresh
     * content view each time, so showClick acts on the indicator currently on screen.
     */
    public final void loadNotifications() {
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();

        Call<Notification_Response> call = ApiClient.getApiService().getNotifications(token);
        call.enqueue(new Callback<Notification_Response>() {
            @Override
            public void onResponse(@NonNull Call<Notification_Response> call, @NonNull Response<Notification_Response> response) {
                // Only a 2xx reply takes this branch; the dialog is dismissed before the body is
                // read.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    final List<Notification> notificationModel = response.body().getData();
                    // A null list leaves the current adapter in place; an empty one still gets an
                    // adapter, so the empty-state message shows over a blank list.
                    if (notificationModel != null) {

                        if (notificationModel.isEmpty()) {
                            errorMessage.setVisibility(View.VISIBLE);
                        } else {
                            errorMessage.setVisibility(View.GONE);
                        }
                        // A new adapter per load replaces the old one rather than updating it, so
                        // each reload redraws from the fresh list.
                        adapter = new NotificationAdapter(getApplicationContext(), notificationModel);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // The error body is read as JSON with a "detail" string; if it is not JSON
                        // or the key is missing, the exception is printed and no alert appears,
                        // leaving the user on this screen with the dialog already closed.
                        JSONObject errorObj = new JSONObject(response.errorBody().string());
                        String status = errorObj.getString("detail");
                        AlertDialog.Builder builder = new AlertDialog.Builder(NotificationActivity.this);
                        builder.setMessage(status);
                        builder.setTitle("Alert !");
                        // Not cancelable, so the OK button is the only way out, and it leads to
                        // brand selection with this activity finished.
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(NotificationActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        builder.setPositiveButton("Ok", okListener).create().show();
                        Log.e("Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<Notification_Response> call, @NonNull Throwable t) {
                // A network failure only closes the dialog; the list keeps what it showed before,
                // and no message is shown.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Both act on the loadingIndicator field and ignore their argument, so the field must be set
     * first.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadNotifications();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so notifications that arrived
        // in the meantime show up.
        loadNotifications();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
