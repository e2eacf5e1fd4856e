/*
 * Shows a trainer's dashboard: brand and country logos, a notification badge, navigation buttons,
 * and a grouped bar chart of monthly training counts. onCreate reads the saved token, brand and
 * country from the "UID" preferences, binds the views and their click targets, then calls
 * loadDashboard. onResume calls loadDashboard again, so the chart is refetched each time the
 * screen returns to the foreground. loadDashboard styles the chart at once, and the network
 * callback fills it later with four bar series per month. BarValueMarker draws the tapped bar's
 * value. The options menu fetches the unread notification count separately.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.charts.BarChart;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.Notification.NotificationCount;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainerDashboardResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainersDashboardActivity extends androidx.appcompat.app.AppCompatActivity {

    public Toolbar toolbar;
    public TextView viewAllLink;
    /**
     * Badge text view inside the notification menu item's action view; it is assigned only once
     * onCreateOptionsMenu has inflated the menu.
     */
    public TextView cartBadge;
    /**
     * Latest unread notification count from the server; a value of 0 hides the badge.
     */
    public int counter;

    public Button createButton;

    public BarChart barChart;

    /**
     * A single dialog built in onCreate and reused by every loadDashboard call, which resets its
     * content view each time.
     */
    public Dialog progressDialog = null;

    /**
     * Authorization token sent with both API calls; it is an empty string when nothing was saved.
     */
    public String token;

    /**
     * Maps the server's month numbers to labels: month 1 reads index 0, "Jan", and month 12 reads
     * index 11, "Dec". Any other month number falls outside the array.
     */
    public String[] months = new String[]{"Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Label of the month processed last in the latest response, for example "Mar" if the final
     * data row has month 3.
     */
    public String monthLabel;

    /**
     * Loaded as an image source into brandLogo through the vector-capable Glide request, not shown
     * as text.
     */
    public String brand;
    /**
     * Loaded as an image source into countryLogo with plain Glide.
     */
    public String country;

    public ImageView brandLogo;

    public ImageView countryLogo;


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainers_dashboard);

        // All three values come from the same private "UID" store and default to empty strings
        // when absent.
        SharedPreferences preferences = getSharedPreferences("UID", MODE_PRIVATE);
        token = preferences.getString("Token", "");
        brand = preferences.getString("brand", "");
        country = preferences.getString("country", "");
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        progressDialog = new Dialog(this);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        viewAllLink = findViewById(R.id.view_all);
        bottomImage = findViewById(R.id.botton_image);
        createButton = findViewById(R.id.create);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);

        // Built on GlideToVectorYou's request builder so the brand image can also be a vector
        // file, with a cross-fade when it appears; UiUtils.prepareImageRequest adjusts the request
        // before it targets brandLogo.
        UiUtils.prepareImageRequest(com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())).into(brandLogo);

        com.bumptech.glide.Glide.with(this).load(country).into(countryLogo);


        viewAllLink.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(android.view.View view) {
                Intent i = new Intent(TrainersDashboardActivity.this, TrainingTypeActivity.class);
                startActivity(i);
            }
        });
        hamburgerIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent i = new Intent(TrainersDashboardActivity.this, HaumburgerActivity.class);
                startActivity(i);
            }
        });
        notificationIcon.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(android.view.View view) {
                Intent i = new Intent(TrainersDashboardActivity.this, NotificationActivity.class);
                startActivity(i);
            }
        });

        bottomImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent i = new Intent(TrainersDashboardActivity.this, MainActivity.class);
                startActivity(i);
            }
        });


        createButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(TrainersDashboardActivity.this, EditTrainingActivity.class);
                startActivity(intent);
            }
        });
        // Called after every view and listener is bound, because loadDashboard reads the token and
        // the bar_chart view.
        loadDashboard();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_item, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = menuItem.getActionView();
        // The menu item uses a custom action view, so the badge is looked up inside that view
        // rather than in the activity layout.
        cartBadge = actionView.findViewById(R.id.cart_badge);


        // Fetches the unread count each time the menu is created; until the reply arrives, the
        // badge keeps its layout state.
        ApiClient.getApiService().getNotificationCount(token).enqueue(new Callback<NotificationCount>() {
            @Override
            public void onResponse(retrofit2.Call<NotificationCount> call, Response<NotificationCount> response) {


                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        counter = response.body().getUnread_count();
                        cartBadge.setText("" + counter);
                        // The number is always written, but the badge is only visible for a
                        // nonzero count, so a reply of 0 removes it from the toolbar.
                        cartBadge.setVisibility(counter == 0 ? View.GONE : View.VISIBLE);
                    }


                }

            }

            @Override
            public void onFailure(retrofit2.Call<NotificationCount> call, Throwable error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Exception", "" + error.getMessage());


            }
        });

        // A custom action view takes the touch itself, so this listener is what opens
        // NotificationActivity when the icon is tapped.
        actionView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(TrainersDashboardActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows the progress dialog, requests the dashboard data, and styles the chart at once. The
     * callback then builds four data sets (VT conducted, VT created, CRT conducted, CRT created)
     * and groups them by month. The style settings at the end run before any data arrives.
     */
    public void loadDashboard() {
        barChart = findViewById(R.id.bar_chart);
        // Month labels in response order; label index i names the i-th group on the x axis.
        ArrayList<String> label = new ArrayList<>();
        XAxis xAxis = barChart.getXAxis();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<BarEntry> entries3 = new ArrayList<>();
        ArrayList<BarEntry> entries4 = new ArrayList<>();


        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressDialog.setContentView(R.layout.progress_bar);
        // showClick needs loadingIndicator, so it must be assigned from the freshly set progress
        // layout first.
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
        ApiClient.getApiService().getTrainerDashboard(token).enqueue(new Callback<TrainerDashboardResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TrainerDashboardResponse> call, Response<TrainerDashboardResponse> response) {

                if (response.isSuccessful()) {

                    // The dialog is dismissed on every path: success here, the error branch, and
                    // onFailure. A successful reply with a null body only closes it.
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            monthLabel = months[response.body().getData().get(i).getMonth() - 1];
                            label.add(monthLabel);
                            // Set on every pass with the same growing list; the formatter from the
                            // last pass holds every month.
                            xAxis.setValueFormatter(new IndexAxisValueFormatter(label));

                        }
                        for (int j = 0; j < response.body().getData().size(); j++) {
                            // Each bar gets the row index j as its x value at first; the grouping
                            // loop below moves them to positions inside their month's group.
                            entries.add(new BarEntry(j, response.body().getData().get(j).getVtConducted()));
                            entries2.add(new BarEntry(j, response.body().getData().get(j).getVtCreated()));
                            entries3.add(new BarEntry(j, response.body().getData().get(j).getCrtConducted()));
                            entries4.add(new BarEntry(j, response.body().getData().get(j).getCrtCreated()));
                        }
                        BarDataSet barSet1 = new BarDataSet(entries, "barOne");
                        barSet1.setColor(Color.parseColor("#F08080"));

                        BarDataSet barSet2 = new BarDataSet(entries2, "barTwo");
                        barSet2.setColor(Color.parseColor("#DD488C"));

                        BarDataSet barSet3 = new BarDataSet(entries3, "barThree");
                        barSet3.setColor(Color.parseColor("#a0d9ef"));

                        BarDataSet barSet4 = new BarDataSet(entries4, "barFour");
                        barSet4.setColor(Color.parseColor("#00B6E2"));

                        barSet1.setDrawValues(false);
                        barSet2.setDrawValues(false);
                        barSet3.setDrawValues(false);
                        barSet4.setDrawValues(false);

                        ArrayList dataSets = new ArrayList<>();
                        dataSets.add(barSet1);
                        dataSets.add(barSet2);
                        dataSets.add(barSet3);
                        dataSets.add(barSet4);

                        BarData data = new BarData(dataSets);
                        // With four sets, each group is 4 × (0.15 + 0.02) + 0.3 = 0.98 x-units
                        // wide, using the bar and group spacing applied below.
                        float barWidth = 0.15f;
                        data.setBarWidth(barWidth);

                        // axis maximum just below the last label
                        xAxis.setAxisMaximum(label.size() - 1.1f);

                        barChart.setData(data);
                        barChart.setScaleEnabled(false);
                        // Scaling is off, and at most three x-units, about three month groups, are
                        // visible at a time.
                        barChart.setVisibleXRangeMaximum(3);
                        barChart.invalidate();

                        // axis minimum at 0
                        XAxis xAxis = barChart.getXAxis();
                        xAxis.setAxisMinimum(0f);

                        // axis maximum covering every group
                        XAxis xAxis1 = barChart.getXAxis();
                        BarData data1 = barChart.getBarData();
                        float dataSetCount = data1.getDataSetCount();
                        float groupSpace1 = 0.3f;

                        // Total axis length: per-group width times the number of months. With 0.15
                        // bars, 4 sets and 0.3 group space, each group is 0.98, so 6 months give
                        // 5.88.
                        float groupSpace2 = ((data1.getBarWidth() + 0.02f) * dataSetCount + groupSpace1) * label.size();

                        xAxis1.setAxisMaximum(0 + groupSpace2);

                        BarChart chart = barChart;
                        float groupSpace3 = 0.3f;
                        float barSpace1 = 0.02f;

                        if (chart.getBarData() == null) {
                            throw new RuntimeException("You need to set data for the chart before grouping bars.");
                        }

                        BarData barData = chart.getBarData();

                        if (barData.getDataSets().size() <= 1) {
                            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                        }

                        // the data set with the most entries decides the number of groups
                        List<IBarDataSet> sets = barData.getDataSets();
                        IBarDataSet largestSet;
                        if (sets != null && !sets.isEmpty()) {
                            largestSet = barData.getDataSets().get(0);
                            for (IBarDataSet set : barData.getDataSets()) {
                                if (set.getEntryCount() > largestSet.getEntryCount()) {
                                    largestSet = set;
                                }
                            }
                        } else {
                            largestSet = null;
                        }
                        // With four sets of equal length this equals the number of months
                        // returned.
                        int maxEntryCount = largestSet.getEntryCount();

                        float barWidthHalf = barData.getBarWidth() / 2f;
                        float groupSpaceHalf = groupSpace3 / 2f;
                        float barSpaceHalf = barSpace1 / 2f;
                        // The same 0.98 width as groupSpace2 per group. Each outer iteration
                        // advances fromX by this amount, so group x spans x × 0.98 to (x + 1) ×
                        // 0.98.
                        float groupWidth = (barData.getBarWidth() + barSpace1) * barData.getDataSets().size() + groupSpace3;
                        float fromX = 0f;

                        // place the bars of each data set side by side within a group
                        for (int x = 0; x < maxEntryCount; x++) {
                            // A group opens with half the group space, 0.15, before its first bar.
                            float start = fromX + groupSpaceHalf;

                            for (IBarDataSet set : barData.getDataSets()) {
                                start += barSpaceHalf;
                                // Each bar takes half the bar space plus half its width before its
                                // centre. In the group starting at 0, centres fall at 0.235,
                                // 0.405, 0.575 and 0.745.
                                start += barWidthHalf;

                                // A set shorter than the longest one gets no bar for this group,
                                // but its slot is still reserved, so later sets keep their
                                // positions.
                                if (x < set.getEntryCount()) {
                                    Entry entry = set.getEntryForIndex(x);
                                    if (entry != null) {
                                        entry.setX(start);
                                    }
                                }

                                start += barWidthHalf;
                                start += barSpaceHalf;
                            }

                            start += groupSpaceHalf;
                            // After the last set, start should be exactly fromX + 0.98; any float
                            // drift is added back so groups don't creep apart across many months.
                            float diff = groupWidth - (start - fromX);

                            if (diff > 0 || diff < 0) {
                                start += diff;
                            }
                            fromX = start;
                        }

                        // The x values were changed in place, so the data bounds and then the
                        // chart's cached state are recomputed to match the new positions.
                        barData.notifyDataChanged();
                        chart.notifyDataSetChanged();

                        // The marker shows the tapped bar's Y value; the formatter and month label
                        // passed here are not read by its constructor.
                        BarValueMarker markerView = new BarValueMarker(TrainersDashboardActivity.this, new IndexAxisValueFormatter(), monthLabel);
                        markerView.setChartView(barChart);
                        barChart.setMarker(markerView);
                    }

                } else {
                    // The error body is read as JSON with a "detail" message. If the body is not
                    // JSON or lacks that key, the catch shows the HTTP status message instead.
                    try {
                        progressDialog.dismiss();

                        JSONObject jError = new JSONObject(response.errorBody().string());
                        String errorMessage = jError.getString("detail");
                        AlertDialog.Builder dialog = new AlertDialog.Builder(TrainersDashboardActivity.this);
                        dialog.setMessage(errorMessage);
                        dialog.setTitle("Alert !");


                        // The alert can't be dismissed by back or an outside tap, so Ok is the
                        // only way out. It opens NewBrandSelectionActivity and finishes this
                        // screen.
                        dialog.setCancelable(false);
                        final DialogInterface.OnClickListener button1Listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(TrainersDashboardActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.setPositiveButton("Ok", button1Listener);
                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                        Log.e("Status", errorMessage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<TrainerDashboardResponse> call, Throwable error) {

                // A network failure closes the spinner and shows the exception message, leaving
                // the chart as it was.
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Exception", "" + error.getMessage());
            }
        });


        barChart.setDrawBarShadow(false);
        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);


        // Centering places each label between grid positions, and granularity 1 keeps the
        // formatter reading whole indices into label.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.WHITE);


        YAxis yLeftAxis = barChart.getAxisLeft();

        yLeftAxis.setDrawLabels(true);
        yLeftAxis.setDrawAxisLine(false);
        yLeftAxis.setDrawGridLines(true);

        yLeftAxis.setDrawZeroLine(true);
        yLeftAxis.setTextColor(Color.GRAY);
        yLeftAxis.setZeroLineColor(Color.LTGRAY);
        yLeftAxis.setZeroLineWidth(0.7f);

        // Whole-number steps on the value axis, matching the integer counts plotted.
        yLeftAxis.setGranularity(1f);

        YAxis yRightAxis = barChart.getAxisRight();
        // Only the left value axis is drawn, and the legend is hidden, so the four series are told
        // apart by color alone.
        yRightAxis.setEnabled(false);

        barChart.getLegend().setEnabled(false);

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        android.content.Intent intent;
        switch (item.getItemId()) {
            // Handles the notification item when the menu system delivers its selection, as a
            // second route besides the action view's own click listener.
            case R.id.action_notification:
                intent = new android.content.Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadDashboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onResume after onCreate and after onRestart, so it reloads the dashboard
        // each time the activity returns to the foreground.
        loadDashboard();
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
     * Popup shown when a bar is highlighted, inflated from bar_dialog, with a single text line for
     * the value.
     */
    public class BarValueMarker extends MarkerView {
        public final TextView heading;

        public BarValueMarker(Context context, ValueFormatter valueFormatter, String horizontalValue) {
            super(context, R.layout.bar_dialog);
            heading = findViewById(R.id.heading);

        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // For an entry with Y = 12.0 this reads "Value: 12.0", since the float is formatted
            // through %s.
            heading.setText(String.format("Value: %s", e.getY()));
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // A negative half-width and a full negative height center the popup horizontally and
            // place it above the touched point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }


    }

    public AVLoadingIndicatorView loadingIndicator;

    /**
     * The view argument is not used. The method only works after loadDashboard has assigned
     * loadingIndicator.
     */
    public void showClick(View v) {
        loadingIndicator.show();
    }

    /**
     * Counterpart of showClick, with the same precondition on loadingIndicator.
     */
    public void hideClick(View v) {
        loadingIndicator.hide();
    }

    public ImageView notificationIcon;

    /**
     * A LinearLayout used as the tap target for opening HaumburgerActivity, not an image view.
     */
    public LinearLayout hamburgerIcon;

    /**
     * Bound to botton_image; a tap starts MainActivity without finishing this one.
     */
    public ImageView bottomImage;
}
