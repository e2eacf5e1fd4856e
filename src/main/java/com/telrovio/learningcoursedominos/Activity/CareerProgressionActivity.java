/*
 * Shows the user's current career progression and a second list built from getTotalCps, both
 * loaded by one API call. onCreate reads the token, user id, and brand and country image sources
 * from the "UID" preferences. It then binds the views, gives both lists vertical layout managers
 * and calls fetchCareerProgression, which also runs on resume, on restart and after an error alert
 * is confirmed. A successful response fills the header and refills the shared modules and totalCps
 * lists behind fresh adapters, and a failed HTTP response shows its "detail" text in an alert.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import app.learning.core.listener.NotificationCountCallback;
import app.learning.course.adapter.ExpandedModuleAdapter;
import app.learning.course.adapter.ShortModuleAdapter;
import app.learning.course.adapter.TotalCpAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.Model.CPNew.CPListResponse;
import com.telrovio.learningcoursedominos.Model.CPNew.ModuleNew;
import com.telrovio.learningcoursedominos.Model.CPNew.TotalCP;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CareerProgressionActivity extends AppCompatActivity {
    public LinearLayout hamburgerIcon;
    public ImageView notificationIcon, bottomImage, coverPhoto,brandLogo,countryLogo;
    public TextView titleText, assignedDateText;
    public RecyclerView shortRecycler, previousRecycler;
    public Toolbar toolbar;
    public TextView cartBadge;
    /**
     * Read from the "UID" preferences in onCreate; a missing key yields an empty string, which is
     * still sent to the API or handed to the image loaders as is.
     */
    public String userId, token, brand,country;
    /**
     * The same list instances are passed to every adapter built from them, so refreshes clear and
     * refill them in place rather than replacing them.
     */
    public List<ModuleNew> modules;
    public List<TotalCP> totalCps;
    public ProgressBar progressBar;
    public TextView progressText;
    public int moduleIndex;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Built once in onCreate and reconfigured by every fetchCareerProgression call, so repeated
     * fetches reuse one dialog.
     */
    public Dialog progressDialog = null;
    public LinearLayoutManager shortLayoutManager;
    public LinearLayoutManager previousLayoutManager;
    public RelativeLayout arrowDownLayout, arrowUpLayout;
    public ExpandedModuleAdapter expandedAdapter;
    public ShortModuleAdapter shortAdapter;
    public TotalCpAdapter previousAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_progression);
        SharedPreferences uid = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = uid.getString("Token", "");
        userId = uid.getString("UserId", "");
        brand=uid.getString("brand","");
        country=uid.getString("country","");
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Must exist before fetchCareerProgression runs, because that method only configures and
        // shows it.
        progressDialog = new Dialog(CareerProgressionActivity.this);

        shortRecycler=findViewById(R.id.recyclerView_short);
        previousRecycler=findViewById(R.id.recyclerView_previous);
        arrowDownLayout=findViewById(R.id.relative_arrow_down);
        arrowUpLayout=findViewById(R.id.relative_arrow_up);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        bottomImage = findViewById(R.id.botton_image);
        coverPhoto = findViewById(R.id.cover_photo);
        titleText=findViewById(R.id.title);
        assignedDateText=findViewById(R.id.assigned_date);
        progressText=findViewById(R.id.txtProgress);
        progressBar=findViewById(R.id.progressBar);
        brandLogo=findViewById(R.id.brand_logo);
        countryLogo=findViewById(R.id.country_logo);

        // The brand source goes through GlideToVectorYou's request builder, adjusted by
        // UiUtils.prepareImageRequest, while the country source uses a plain Glide load.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        Glide.with(CareerProgressionActivity.this).load(country).into(countryLogo);

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CareerProgressionActivity.this, MainActivity.class));
            }
        });

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CareerProgressionActivity.this, HaumburgerActivity.class));
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CareerProgressionActivity.this, NotificationActivity.class));
            }
        });


        // Both lists start empty and get their adapters only once the first successful response
        // arrives.
        modules=new ArrayList<>();
        shortLayoutManager = new LinearLayoutManager(CareerProgressionActivity.this, LinearLayoutManager.VERTICAL, false);
        shortRecycler.setLayoutManager(shortLayoutManager);
        shortRecycler.setItemAnimator(new DefaultItemAnimator());

        totalCps=new ArrayList<>();
        previousLayoutManager = new LinearLayoutManager(CareerProgressionActivity.this, LinearLayoutManager.VERTICAL, false);
        previousRecycler.setLayoutManager(previousLayoutManager);
        previousRecycler.setItemAnimator(new DefaultItemAnimator());


        fetchCareerProgression();
    }

    /**
     * Shows the loading dialog, then requests the career progression with the token, user id,
     * "mobile" and four empty strings. The result arrives asynchronously in the callback below.
     * loadingIndicator is looked up here on each call, so showClick and hideClick work only after
     * the first call.
     */
    public void fetchCareerProgression() {
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
        ApiClient.getService().getCareerProgression(token, userId, "mobile", "", "", "", "").enqueue(new Callback<CPListResponse>() {
            @Override
            public void onResponse(Call<CPListResponse> call, final Response<CPListResponse> response) {
                if (response.isSuccessful()) {
                    // Dismissed before the body check, so the dialog also closes when the body is
                    // null or the activity is already destroyed.
                    progressDialog.dismiss();
                    // Skips all view updates if the activity was destroyed while the request was
                    // in flight.
                    if(response.body()!=null && !isDestroyed()) {
                        titleText.setText(response.body().getCurrentCpTitle());
                        assignedDateText.setText(response.body().getCurrentCpAssignedOn());
                        // The same percentage feeds the label and the bar, e.g. 40 gives the text
                        // "40%" and a progress of 40.
                        progressText.setText(response.body().getCurrentCpPercentage()+"%");
                        progressBar.setProgress(response.body().getCurrentCpPercentage());

                        // Clearing first keeps a refetch on resume, restart or retry from
                        // appending duplicate entries.
                        if (!modules.isEmpty())
                            modules.clear();
                        if (!totalCps.isEmpty())
                            totalCps.clear();
                        // The cover image is set inside this loop, so it is loaded only when there
                        // is at least one module: the response image if non-null and non-empty,
                        // otherwise the cp_cover drawable.
                        for (int i = 0; i < response.body().getCurrentCpModules().size(); i++) {
                            modules.add(response.body().getCurrentCpModules().get(i));
                            (response.body().getCurrentCpImage() == null || response.body().getCurrentCpImage().equals("")
                                    ? Glide.with(CareerProgressionActivity.this).load(R.drawable.cp_cover)
                                    : Glide.with(CareerProgressionActivity.this).load(response.body().getCurrentCpImage()))
                                    .into(coverPhoto);
                        }
                        for (int i = 0; i < response.body().getTotalCps().size(); i++)
                            totalCps.add(response.body().getTotalCps().get(i));


                        // With no modules the loop above never sets the cover, so the default
                        // drawable is loaded here.
                        if (modules.isEmpty()){
                            Glide.with(CareerProgressionActivity.this).load(R.drawable.cp_cover).into(coverPhoto);
                        }

                        // Re-registered on every successful response; the click handlers capture
                        // that response, so the ids they pass are the latest ones. Both toggles
                        // wrap the same modules list.
                        arrowDownLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                expandedAdapter = new ExpandedModuleAdapter(CareerProgressionActivity.this, modules, response.body().getCurrentCpId()+"", response.body().getCurrentUcpId()+"");
                                shortRecycler.setAdapter(expandedAdapter);
                                arrowDownLayout.setVisibility(View.GONE);
                                arrowUpLayout.setVisibility(View.VISIBLE);
                            }
                        });

                        arrowUpLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shortAdapter = new ShortModuleAdapter(CareerProgressionActivity.this, modules, response.body().getCurrentCpId()+"", response.body().getCurrentUcpId()+"");
                                shortRecycler.setAdapter(shortAdapter);
                                arrowDownLayout.setVisibility(View.VISIBLE);
                                arrowUpLayout.setVisibility(View.GONE);
                            }
                        });

                        // Every refresh returns to the short view with the down arrow visible,
                        // whichever view was shown before.
                        shortAdapter = new ShortModuleAdapter(CareerProgressionActivity.this, modules, response.body().getCurrentCpId()+"", response.body().getCurrentUcpId()+"");
                        shortRecycler.setAdapter(shortAdapter);
                        arrowDownLayout.setVisibility(View.VISIBLE);
                        arrowUpLayout.setVisibility(View.GONE);
                        shortAdapter.notifyDataSetChanged();

                        previousAdapter=new TotalCpAdapter(CareerProgressionActivity.this, totalCps);
                        previousRecycler.setAdapter(previousAdapter);
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // Expects a JSON error body with a "detail" string; a body that does not
                        // parse throws, which the catch below absorbs without showing an alert.
                        String status = new JSONObject(response.errorBody().string()).getString("detail");
                        AlertDialog.Builder builder = new AlertDialog.Builder(CareerProgressionActivity.this);
                        builder.setMessage(status);
                        builder.setTitle("Alert !");
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Session was taken over by another device: go back to brand selection
                                if (status.equals("Token - You have logged into another device using the same login. Only one device is permitted at a single time")) {
                                    Intent i = new Intent(CareerProgressionActivity.this, NewBrandSelectionActivity.class);
                                    startActivity(i);
                                    finish();
                                } else {
                                    // Any other message retries the whole fetch, so each further
                                    // HTTP error brings up a new alert.
                                    fetchCareerProgression();
                                }
                            }
                        };
                        builder.setPositiveButton("Ok", okListener);
                        builder.create().show();
                        Log.e("Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CPListResponse> call, Throwable t) {
                // Network-level failures only close the dialog; no message is shown and no retry
                // happens.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        View actionView = menu.findItem(R.id.action_notification).getActionView();
        // Assigned before the count request is enqueued, because NotificationCountCallback receives this
        // activity.
        cartBadge = actionView.findViewById(R.id.cart_badge);
        ApiClient.getService().getNotificationCount(token).enqueue(new NotificationCountCallback(this));
        // A menu item with a custom action view does not route taps on that view to
        // onOptionsItemSelected, so the view gets its own click listener.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CareerProgressionActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Both helpers act on the indicator found in the progress dialog and fail if it has not been
     * looked up yet.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the notification screen for that item, and the call still falls through to the
        // superclass.
        if (id == R.id.action_notification) {
            startActivity(new Intent(CareerProgressionActivity.this, NotificationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refetches whenever the activity comes back from being stopped.
        fetchCareerProgression();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, reusing the same progressDialog and lists.
        fetchCareerProgression();
    }

    @Override
    public void onStop() {
        // Only defers to the superclass; an enqueued request is not cancelled and may complete
        // after the activity stops.
        super.onStop();
    }
}
