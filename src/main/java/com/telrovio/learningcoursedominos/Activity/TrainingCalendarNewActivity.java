/*
 * Shows the signed-in user's training events in a horizontal list, fetched with credentials stored
 * in shared preferences, and lets the user pick a day, filter by title, or open other screens.
 * onCreate connects the views and listeners and makes the first load. loadEvents is the single
 * fetch path: it runs again on restart, on resume and on every day chosen in the picker. Each
 * successful response replaces the events list and builds a new EventAdapter, whose list filter
 * later swaps in place. A server error shows the returned detail message, and its OK button moves
 * to brand selection and closes this screen.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.joda.time.DateTime;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.UiUtils;
import app.course.main.adapter.EventAdapter;
import app.course.main.listener.YearChangeListener;
import app.learning.core.listener.NotificationCountCallback;
import app.course.main.listener.DateSetListener;
import app.course.main.listener.MonthChangeListener;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.Training.EventFinalResponse;
import com.telrovio.learningcoursedominos.Model.Training.Events;
import com.telrovio.learningcoursedominos.R;
import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.volobot.stringchooser.StringChooser;
import com.wang.avi.AVLoadingIndicatorView;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements DatePickerListener so the horizontal picker reports chosen days to onDateSelected.
 */
public class TrainingCalendarNewActivity extends AppCompatActivity implements DatePickerListener {
    public Toolbar toolbar;
    public TextView monthText, yearText, viewAllText, cartBadge;
    public RelativeLayout monthLayout, mainLayout;
    public ImageView bottomImage, notificationIcon, brandLogo, countryLogo;
    public LinearLayout hamburgerIcon, noTrainingLayout;
    public HorizontalPicker datePicker;
    public RecyclerView recyclerView;
    /**
     * Flattened events from the latest response; null until the first successful response with a
     * body, and the unfiltered source that filter searches.
     */
    public List<Events> events;
    /**
     * Raw outer response list, kept only to decide whether the no-training view is shown.
     */
    public List<EventFinalResponse> finalResponses;
    /**
     * Credentials and logo sources come from shared preferences in onCreate and default to empty
     * strings when a key is absent.
     */
    public String currentMonth, token, userId, brand, country;
    public int position, minDay, currentDay, currentYear;
    public StringChooser stringChooser;
    public EditText searchField;
    public static String className = TrainingCalendarNewActivity.class.getName();

    public Calendar calendar;
    public EventAdapter eventAdapter;
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 2 gives "Mar".
     */
    public String[] monthNames = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * One dialog is reused for every load; loadEvents resets its content each time before showing
     * it.
     */
    public Dialog progressDialog = null;
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_calendar_new);


        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        progressDialog = new Dialog(this);

        // Missing keys are not checked here; empty values are sent to the server as they are.
        SharedPreferences preferences = getSharedPreferences("UID", MODE_PRIVATE);
        userId = preferences.getString("UserId", "");
        token = preferences.getString("Token", "");
        brand = preferences.getString("brand", "");
        country = preferences.getString("country", "");

        monthText = findViewById(R.id.month);
        yearText = findViewById(R.id.year);
        viewAllText = findViewById(R.id.view_all);
        monthLayout = findViewById(R.id.rel_month);
        mainLayout = findViewById(R.id.main_rel);
        recyclerView = findViewById(R.id.recyclerView);
        bottomImage = findViewById(R.id.botton_image);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        noTrainingLayout = findViewById(R.id.no_training);
        searchField = findViewById(R.id.search);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);
        // The brand logo goes through GlideToVectorYou's request builder, so it may be a vector
        // image; the country logo uses plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        Glide.with(this).load(country).into(countryLogo);

        bottomImage.setOnClickListener(view ->  startActivity(new Intent(TrainingCalendarNewActivity.this, MainActivity.class)));
        hamburgerIcon.setOnClickListener(v -> {
            startActivity(new Intent(TrainingCalendarNewActivity.this, HaumburgerActivity.class));
        });
        notificationIcon.setOnClickListener(v -> startActivity(new Intent(TrainingCalendarNewActivity.this, NotificationActivity.class)));

        // Only afterTextChanged acts, so the list is filtered again after every edit, including
        // deletions back to an empty string.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        stringChooser = findViewById(R.id.stringChooser);

        calendar = Calendar.getInstance();
        minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Month and year labels are set once from the device clock, and onCreate does not change
        // them later.
        currentMonth = monthNames[calendar.get(Calendar.MONTH)];
        currentYear = calendar.get(Calendar.YEAR);
        monthText.setText(currentMonth);
        yearText.setText(currentYear + "");
        datePicker = findViewById(R.id.datePicker);
        // Passing this as listener routes each selected day to onDateSelected, which triggers a
        // new load.
        datePicker.setListener(this)
                .setDays(650)
                .setOffset(80)
                .setDateSelectedColor(Color.WHITE)
                .setDateSelectedTextColor(Color.WHITE)
                .setMonthAndYearTextColor(Color.TRANSPARENT)
                .setTodayButtonTextColor(getResources().getColor(R.color.white))
                .setTodayDateTextColor(Color.WHITE)
                .setTodayDateBackgroundColor(Color.WHITE)
                .setUnselectedDayTextColor(Color.BLACK)
                .setDayOfWeekTextColor(getResources().getColor(R.color.black))
                .showTodayButton(false)
                .init();
        datePicker.setBackgroundColor(Color.WHITE);
        // Selects the current moment in the picker.
        datePicker.setDate(new DateTime());

        viewAllText.setOnClickListener(v -> startActivity(new Intent(TrainingCalendarNewActivity.this, TrainingActivity.class)));
        // This calendar is local and shadows the field, so the builder is seeded with the current
        // year and month before the explicit settings below override them.
        monthLayout.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            ArrayList<String> months1 = new ArrayList<String>(Arrays.asList(monthNames));

            // The date-set, month-change and year-change listeners each receive this activity.
            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(TrainingCalendarNewActivity.this, new DateSetListener(TrainingCalendarNewActivity.this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
            // March 2021 is preselected; years 2021-2022 and every month can be picked.
            builder.setActivatedMonth(Calendar.MARCH)
                    .setMinYear(2021)
                    .setActivatedYear(2021)
                    .setMaxYear(2022)
                    .setMinMonth(Calendar.JANUARY)
                    .setMaxMonth(Calendar.DECEMBER)
                    .setOnMonthChangedListener(new MonthChangeListener(TrainingCalendarNewActivity.this))
                    .setOnYearChangedListener(new YearChangeListener(TrainingCalendarNewActivity.this))
                    .build()
                    .show();
        });
        // Tapping the background restores white colours and hides the string chooser.
        mainLayout.setOnClickListener(v -> {
            yearText.setTextColor(Color.BLACK);
            mainLayout.setBackgroundColor(Color.WHITE);
            datePicker.setBackgroundColor(Color.WHITE);
            recyclerView.setBackgroundColor(Color.WHITE);
            stringChooser.setVisibility(View.GONE);
        });
        recyclerView.setHasFixedSize(true);
        // Horizontal layout, so events scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yearText.setOnClickListener(v -> {

        });
        // An empty date string is the default query; onResume also runs after onCreate and calls
        // loadEvents again.
        loadEvents("");

    }

    /**
     * Rebuilds the adapter's list from events without a new network call.
     */
    private void filter(String text) {
        ArrayList<Events> filteredList = new ArrayList<>();

        try {
            for (Events item : events) {
                // checking if the entered string matched with any item of our recycler view.
                if (item.getTitle().contains(text) || item.getTitle().equals(text) || item.getTitle().toLowerCase().contains(text)) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item);
                }
            }
            // The adapter's list field is replaced directly, so events itself is never changed and
            // later searches start from the full list.
            eventAdapter.eventList = filteredList;
            eventAdapter.notifyDataSetChanged();
        }
        catch (Exception e ){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        // The badge view lives inside the item's custom action view, so it is looked up there
        // after inflation.
        cartBadge = (TextView) actionView.findViewById(R.id.cart_badge);
        // The count request uses the token read in onCreate, which runs before the menu is
        // created.
        ApiClient.getInstance().getNotificationCount(token).enqueue(new NotificationCountCallback(this));
        // A custom action view handles its own taps, so it needs its own listener besides
        // onOptionsItemSelected.
        actionView.setOnClickListener(v -> startActivity(new Intent(TrainingCalendarNewActivity.this, NotificationActivity.class)));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notification ) {
            startActivity(new Intent(TrainingCalendarNewActivity.this, NotificationActivity.class));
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
        // onResume follows onRestart, so returning to this screen starts two loads.
        loadEvents("");
    }

    /**
     * Shows the progress dialog, requests events for the given date, then either rebuilds the list
     * or shows the server's error message.
     */
    public final void loadEvents(String date) {
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0, this.progressDialog.getWindow());
        this.progressDialog.setContentView(R.layout.progress_bar);
        // loadingIndicator must be assigned here before showClick, because showClick and hideClick
        // use the field and ignore their argument.
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        this.showClick(this.loadingIndicator);
        this.progressDialog.show();

        // The date string is the last argument; callers pass either an empty string or a day in
        // year-month-day form from the picker.
        Call<List<EventFinalResponse>> eventsCall = ApiClient.getInstance().getEvents(token, userId, "day","forward",1,12,date);

        eventsCall.enqueue(new Callback<List<EventFinalResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<EventFinalResponse>> call, @NonNull Response<List<EventFinalResponse>> response) {
                // A successful response with a null body only dismisses the dialog and leaves the
                // current list as it is.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // A fresh list is built for each response, so results from earlier dates
                        // don't carry over.
                        TrainingCalendarNewActivity.this.events = new ArrayList<>();
                        TrainingCalendarNewActivity.this.finalResponses = response.body();
                        try {
                            // Each outer item holds middle items, and each middle item holds an
                            // event list; all of them are appended in order. An exception stops
                            // the loop and keeps the events gathered so far.
                            for (int i = 0; i < finalResponses.size(); i++) {
                                for (int j = 0; j < finalResponses.get(i).getEventMiddleResponses().size(); j++)
                                    TrainingCalendarNewActivity.this.events.addAll(finalResponses.get(i).getEventMiddleResponses().get(j).getEvents());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Visibility depends on the outer list; if it has items but none of them
                        // holds events, the no-training view stays hidden.
                        if (finalResponses.isEmpty()) {
                            noTrainingLayout.setVisibility(View.VISIBLE);
                        } else {
                            noTrainingLayout.setVisibility(View.GONE);
                        }
                        // A new adapter is created every time, and filter later modifies this
                        // adapter's list.
                        eventAdapter = new EventAdapter(TrainingCalendarNewActivity.this, events);
                        recyclerView.setAdapter(eventAdapter);
                    }
                } else {
                    try {

                        // Dismissing before parsing ensures the dialog closes even if the error
                        // body is not JSON or has no detail key, because those cases throw into
                        // the catch below.
                        progressDialog.dismiss();
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        String detail = jsonObj.getString("detail");

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(TrainingCalendarNewActivity.this);
                        builder1.setMessage(detail);
                        builder1.setTitle("Alert!");
                        builder1.setCancelable(false);


                        // The alert cannot be cancelled, so OK is the only way out, and it
                        // replaces this screen with brand selection.
                        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(TrainingCalendarNewActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        builder1.setPositiveButton("Ok", okListener);

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                        Log.e("Status", detail);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<EventFinalResponse>> call, Throwable t) {
                // Network failures only close the dialog and log; the list shown before stays as
                // it was.
                progressDialog.dismiss();
                Log.e("Exception", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onDateSelected(DateTime date) {
        // Joda's DateTime.toString is ISO-8601, so the part before "T" is the calendar day in
        // year-month-day form.
        String[] result = date.toString().split("T");
        String selectedDate = result[0];
        String datevalue = result[1];
        loadEvents(selectedDate);
        return;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both handlers act on the indicator created in loadEvents; calling either before the first
     * load would find the field null.
     */
    public void hideClick(View view) {
        this.loadingIndicator.hide();
    }

    public void showClick(View view) {
        this.loadingIndicator.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the default empty date every time the screen comes to the front, dropping
        // any day chosen in the picker.
        loadEvents("");
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
