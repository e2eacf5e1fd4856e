/*
 * Shows a timeline of trainings for the stored user id and lets the user filter its events by
 * title. onCreate reads the user id, token, brand and country from the "UID" preferences, binds
 * views, loads the two logos and wires navigation and the search box, then calls loadTrainings.
 * loadTrainings shows a progress dialog and requests the timeline. A successful reply replaces
 * trainings, rebuilds the flat events list that the search box filters, and installs a
 * TrainingTimelineAdapter. Typing in the search box swaps in a TrainingEventsAdapter over the
 * matching events, and that adapter stays until the next successful load.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.UiUtils;
import app.training.core.adapter.TrainingEventsAdapter;
import app.training.core.adapter.TrainingTimelineAdapter;
import app.learning.core.listener.NotificationCountCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.Training.AllTrainingEvents;
import com.telrovio.learningcoursedominos.Model.Training.AllTrainingResponse;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class TrainingActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView monthRecycler;
    /**
     * Flattened events from every month group of the last successful load. It starts empty, so a
     * search typed before the first reply matches nothing.
     */
    public List<AllTrainingEvents> events;
    public LinearLayoutManager layoutManager;
    public TrainingEventsAdapter eventsAdapter;
    public EditText searchField;
    /**
     * Read once in onCreate, each defaulting to an empty string when the preference is absent.
     * userId feeds the training request, token feeds the notification count request, and brand and
     * country are loaded as logo images.
     */
    public String userId, token,brand,country;
    public int counter;
    /**
     * Month groups from the last successful response, passed whole to the timeline adapter.
     */
    public List<AllTrainingResponse> trainings;
    public TrainingTimelineAdapter trainingAdapter;
    /**
     * One dialog reused for every load. loadTrainings sets its content and shows it, and each
     * response path dismisses it.
     */
    public Dialog progressDialog = null;
    public TextView errorMessage;
    public TextView cartBadge;
    /**
     * Assigned by loadTrainings from the dialog layout. showClick and hideClick dereference it, so
     * they need at least one load to have started.
     */
    public AVLoadingIndicatorView loadingIndicator;
    public ImageView brandLogo,countryLogo;
    public LinearLayout hamburgerIcon;
    public ImageView notificationIcon,bottomImage;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        toolbar =findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences getUID = getSharedPreferences("UID", MODE_PRIVATE);

        userId = getUID.getString("UserId","");
        token = getUID.getString("Token","");
        brand = getUID.getString("brand","");
        country = getUID.getString("country","");


        progressDialog = new Dialog(TrainingActivity.this);

        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);

        bottomImage = findViewById(R.id.botton_image);
        searchField = findViewById(R.id.search);
        monthRecycler = findViewById(R.id.recyclerView_month);
        errorMessage = findViewById(R.id.tvErrorMessage);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);


        // The brand value is loaded as an image through the vector-capable request builder with a
        // cross-fade. The country value below goes through plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);

        Glide.with(this).load(country).into(countryLogo);




        // Empty until the first response arrives, so the search box has nothing to match before
        // then.
        events = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        monthRecycler.setLayoutManager(layoutManager);
        monthRecycler.setItemAnimator(new DefaultItemAnimator());




        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainingActivity.this, MainActivity.class));
            }
        });



        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainingActivity.this, HaumburgerActivity.class));
            }
        });
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainingActivity.this, NotificationActivity.class));
            }
        });


        // Only afterTextChanged does work, and it filters on the whole current text after every
        // edit.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ArrayList<AllTrainingEvents> tempWords = new ArrayList<>();
                String textData = editable.toString();

                // A title matches if it contains the typed text ignoring case; for example, typing
                // "train" keeps a title "Fire Training". Empty text matches every event, so
                // clearing the box shows all events as a flat list rather than the month timeline.
                for (AllTrainingEvents event : events) {
                    if (event.getTitle().contains(textData) || event.getTitle().equals(textData) || event.getTitle().toLowerCase().contains(textData.toLowerCase())) {
                        tempWords.add(event);
                    }
                }
                // A new adapter is built on every edit and replaces whatever adapter the list had,
                // including the timeline adapter.
                eventsAdapter = new TrainingEventsAdapter();
                eventsAdapter.items = tempWords;
                eventsAdapter.notifyDataSetChanged();
                monthRecycler.setAdapter(eventsAdapter);
            }
        });


        // This is the first load. Android also calls onResume right after onCreate, and that calls
        // loadTrainings again.
        loadTrainings();




    }

    /**
     * Shows the loading dialog, then requests the timeline for userId with fixed query arguments.
     * Retrofit delivers the reply on the main thread, so the callbacks touch views directly.
     */
    public final void loadTrainings() {
        progressDialog.setCancelable(true);
        // The dialog window gets a transparent background so that only the progress layout shows.
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progress_bar);
        // Looked up after setContentView, because the dialog has no such view before that.
        // showClick depends on this assignment.
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
        ApiClient.getApi().getTrainings(userId, "participant", "timeline", "forward", 1, 12)
                .enqueue(new Callback<List<AllTrainingResponse>>() {
                    @Override
                    public void onResponse(Call<List<AllTrainingResponse>> call, Response<List<AllTrainingResponse>> response) {
                        // The dialog is dismissed before the body check, so a successful reply
                        // with a null body just closes it and leaves the list unchanged.
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            if (response.body() != null) {
                                trainings = response.body();
                                // A fresh list is built on each success, so search always filters
                                // the latest reply. For example, two months holding 3 and 2 events
                                // give 5 searchable events.
                                events = new ArrayList<>();
                                for (AllTrainingResponse month : trainings) events.addAll(month.getTrainingEvents());
                                // The empty message follows the month groups, not the events. A
                                // reply with one month and no events still hides it.
                                if (trainings.isEmpty())
                                    errorMessage.setVisibility(View.VISIBLE);
                                else
                                    errorMessage.setVisibility(View.GONE);
                                trainingAdapter = new TrainingTimelineAdapter(TrainingActivity.this, trainings);
                                monthRecycler.setAdapter(trainingAdapter);
                            }
                        } else {
                            try {
                                progressDialog.dismiss();
                                // Error replies are read as JSON with a "detail" string. If the
                                // body is not JSON or lacks that key, the exception is caught
                                // below, and nothing is shown apart from the dialog being
                                // dismissed.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                String apiErrorMessage = jsonObject.getString("detail");

                                AlertDialog.Builder dialog = new AlertDialog.Builder(TrainingActivity.this);
                                dialog.setMessage(apiErrorMessage);
                                dialog.setTitle("Alert!");
                                // Not cancelable, so Ok is the way out: it opens brand selection
                                // and finishes this activity.
                                dialog.setCancelable(false);
                                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(TrainingActivity.this,NewBrandSelectionActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                };
                                dialog.setPositiveButton("Ok", okListener);
                                AlertDialog alertDialog = dialog.create();

                                alertDialog.show();
                                Log.e("Status", apiErrorMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AllTrainingResponse>> call, Throwable t) {
                        // Handles transport or conversion failures: the dialog is dismissed, the
                        // throwable's message is shown and logged, and the list is left as it was.
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("Exception", "" + t.getMessage());
                    }
                });
    }

    /**
     * Each time the menu is created, this also starts a notification count request with the stored
     * token.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        // Stored in a field before the count request is enqueued, so it is already set when any
        // reply arrives.
        cartBadge = actionView.findViewById(R.id.cart_badge);
        ApiClient.getApi().getNotificationCount(token).enqueue(new NotificationCountCallback(this));
        // A custom action view takes its own clicks instead of routing them to
        // onOptionsItemSelected, so it needs its own listener.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(TrainingActivity.this, NotificationActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The view argument is ignored. Both methods act on loadingIndicator, which loadTrainings
     * assigns before calling showClick.
     */
    public void showClick(View view) {
        loadingIndicator.show();
    }

    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notification) {

            startActivity(new Intent(TrainingActivity.this, NotificationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs after onCreate on first start and after onRestart when returning from the stopped
     * state. A return to this screen therefore fetches twice: once in onRestart and once here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTrainings();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadTrainings();
    }
}
