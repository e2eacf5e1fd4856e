package com.telrovio.learningcoursedominos.Activity;

import a.b.c.g_2;
import androidx.appcompat.app.AppCompatActivity;
import a.q.b.k;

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
import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.NotificationAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import b.c.a.n.p.f.c_2;

import com.telrovio.learningcoursedominos.Model.Notification.Notification;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import h.b_2;
import h.d_2;
import h.x;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public LinearLayoutManager layoutManager;

    public Dialog progressDialog = null;

    public LinearLayout hamburgerIcon;
    public ImageView brandLogo;
    public ImageView countryLogo;

    public String token = "";
    public TextView errorMessage;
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

        b.b.a.a.a_2.n(b.f.c.a.d_2.a().b(this).a.K(brand).M(c_2.c())).H(brandLogo);
        b.c.a.c_2.e(this).q(country).H(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NotificationActivity.this, HaumburgerActivity.class);
                startActivity(i);
            }
        });

        ArrayList<Notification> arrayOfUsers = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new k());

        loadNotifications();
    }

    public final void loadNotifications() {
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();

        b_2<List<Notification>> call = ApiClient.getApiService().getNotifications(token);
        call.y(new d_2<List<Notification>>() {
            @Override
            public void b(@NonNull b_2<List<Notification>> call, @NonNull x<List<Notification>> response) {
                if (response.a()) {
                    progressDialog.dismiss();
                    final List<Notification> notificationModel = response.b;
                    if (notificationModel != null) {

                        if (notificationModel.isEmpty()) {
                            errorMessage.setVisibility(View.VISIBLE);
                        } else {
                            errorMessage.setVisibility(View.GONE);
                        }
                        adapter = new NotificationAdapter(getApplicationContext(), notificationModel);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        JSONObject errorObj = new JSONObject(response.c.D());
                        String status = errorObj.getString("detail");
                        g_2.a_2 builder = new g_2.a_2(NotificationActivity.this);
                        AlertController.b_2 params = builder.a_5;
                        params.f = status;
                        params.d = "Alert !";
                        params.k = false;
                        params.g = "Ok";
                        params.h = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(NotificationActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        builder.a().show();
                        Log.e("Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void a(@NonNull b_2<List<Notification>> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void hideClick(View view) {
        loadingIndicator.a();
    }

    public void showClick(View view) {
        loadingIndicator.b();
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
        loadNotifications();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
