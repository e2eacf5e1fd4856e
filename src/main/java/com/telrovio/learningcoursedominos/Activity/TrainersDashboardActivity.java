package com.telrovio.learningcoursedominos.Activity;

import a.b.c.g_2;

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

import b.f.b.a.d.i;
import b.f.b.a.d.j;
import b.f.b.a.e.e_2;
import b.f.b.a.f.c_2;
import b.f.b.a.l.f_2;

import com.github.mikephil.charting.charts.BarChart;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.Notification.Notification_Response;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainerDashboardResponse;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import h.d_2;
import h.x;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainersDashboardActivity extends androidx.appcompat.app.AppCompatActivity {

    public static Toolbar toolbar;
    public TextView viewAllLink;
    public TextView cartBadge;
    public int counter;

    public Button createButton;

    public BarChart barChart;

    public Dialog progressDialog = null;

    public String token;

    public String[] months = new String[]{"Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public String monthLabel;

    public String brand;
    public String country;

    public ImageView brandLogo;

    public ImageView countryLogo;


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainers_dashboard);

        SharedPreferences preferences = getSharedPreferences("UID", MODE_PRIVATE);
        token = preferences.getString("Token", "");
        brand = preferences.getString("brand", "");
        country = preferences.getString("country", "");
        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        z(toolbar);
        progressDialog = new Dialog(this);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        viewAllLink = (TextView) findViewById(R.id.view_all);
        bottomImage = (ImageView) findViewById(R.id.botton_image);
        createButton = (Button) findViewById(R.id.create);
        brandLogo = (ImageView) findViewById(R.id.brand_logo);
        countryLogo = (ImageView) findViewById(R.id.country_logo);

        b.b.a.a.a_2.n(b.f.c.a.d_2.a().b(this).a.K(brand).M(b.c.a.n.p.f.c_2.c())).H(brandLogo);

        b.c.a.c_2.e(this).q(country).H(countryLogo);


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
                Intent intent = new Intent(TrainersDashboardActivity.this, CreateTrainingActivity.class);
                startActivity(intent);
            }
        });
        loadDashboard();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_item, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = menuItem.getActionView();
        cartBadge = (TextView) actionView.findViewById(R.id.cart_badge);


        ApiClient.getApiService().getNotifications(token).y(new d_2<Notification_Response>() {
            @Override
            public void b(h.b_2<Notification_Response> call, x<Notification_Response> response) {


                if (response.a()) {

                    if (response.b != null) {
                        counter = response.b.getData().size();
                        cartBadge.setText("" + counter);
                    }


                }

            }

            @Override
            public void a(h.b_2<Notification_Response> call, Throwable error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Exception", "" + error.getMessage());


            }
        });

        actionView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(TrainersDashboardActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    public void loadDashboard() {
        barChart = findViewById(R.id.bar_chart);
        ArrayList<String> label = new ArrayList<>();
        i xAxis = barChart.getXAxis();
        ArrayList<b.f.b.a.e.c_2> entries = new ArrayList<>();
        ArrayList<b.f.b.a.e.c_2> entries2 = new ArrayList<>();
        ArrayList<b.f.b.a.e.c_2> entries3 = new ArrayList<>();
        ArrayList<b.f.b.a.e.c_2> entries4 = new ArrayList<>();


        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
        ApiClient.getApiService().getTrainerDashboard(token).y(new d_2<TrainerDashboardResponse>() {
            @Override
            public void b(h.b_2<TrainerDashboardResponse> call, x<TrainerDashboardResponse> response) {

                if (response.a()) {

                    progressDialog.dismiss();
                    if (response.b != null) {
                        for (int i = 0; i < response.b.getData().size(); i++) {
                            monthLabel = months[response.b.getData().get(i).getMonth() - 1];
                            label.add(monthLabel);
                            xAxis.f = new c_2(label);

                        }
                        float[] trainingPlansLastYear = new float[]{
                                response.b.getData().get(0).getVtConducted(),
                                response.b.getData().get(1).getVtConducted(),
                                response.b.getData().get(2).getVtConducted()
                        };

                        float[] virtualTrainingLastYear = new float[]{
                                response.b.getData().get(0).getVtCreated(),
                                response.b.getData().get(1).getVtCreated(),
                                response.b.getData().get(2).getVtCreated()
                        };
                        float[] trainingPlansForYear = new float[]{
                                response.b.getData().get(0).getCrtConducted(),
                                response.b.getData().get(1).getCrtConducted(),
                                response.b.getData().get(2).getCrtConducted()
                        };

                        float[] virtualTraining = new float[]{
                                response.b.getData().get(0).getCrtCreated(),
                                response.b.getData().get(1).getCrtCreated(),
                                response.b.getData().get(2).getCrtCreated()
                        };
                        for (int j = 0; j < 3; j++) {
                            entries.add(new b.f.b.a.e.c_2(j, trainingPlansLastYear[j]));
                            entries2.add(new b.f.b.a.e.c_2(j, virtualTrainingLastYear[j]));
                            entries3.add(new b.f.b.a.e.c_2(j, trainingPlansForYear[j]));
                            entries4.add(new b.f.b.a.e.c_2(j, virtualTraining[j]));
                        }
                        e_2 barSet1 = new b.f.b.a.e.b_2(entries, "barOne");
                        com.telrovio.learningcoursedominos.R(Color.parseColor("#F08080"));

                        e_2 barSet2 = new b.f.b.a.e.b_2(entries2, "barTwo");
                        com.telrovio.learningcoursedominos.R(Color.parseColor("#DD488C"));

                        e_2 barSet3 = new b.f.b.a.e.b_2(entries3, "barThree");
                        com.telrovio.learningcoursedominos.R(Color.parseColor("#a0d9ef"));

                        e_2 barSet4 = new b.f.b.a.e.b_2(entries4, "barFour");
                        com.telrovio.learningcoursedominos.R(Color.parseColor("#00B6E2"));

                        barSet1.j_3 = false;
                        barSet2.j_3 = false;
                        barSet3.j_3 = false;
                        barSet4.j_3 = false;

                        ArrayList dataSets = new ArrayList<>();
                        dataSets.add(barSet1);
                        dataSets.add(barSet2);
                        dataSets.add(barSet3);
                        dataSets.add(barSet4);

                        b.f.b.a.e.a_2 data = new b.f.b.a.e.a_2(dataSets);
                        float barWidth = 0.15f;
                        data.j = barWidth;

                        // axis maximum just below the last label
                        xAxis.A = true;
                        xAxis.B = label.size() - 1.1f;
                        xAxis.D = Math.abs(xAxis.B - xAxis.C);

                        barChart.setData(data);
                        barChart.setScaleEnabled(false);
                        barChart.setVisibleXRangeMaximum(3);
                        barChart.invalidate();

                        // axis minimum at 0
                        i xAxis = barChart.getXAxis();
                        xAxis.z = true;
                        xAxis.C = 0f;
                        xAxis.D = Math.abs(xAxis.B - 0f);

                        // axis maximum covering four groups
                        i xAxis1 = barChart.getXAxis();
                        b.f.b.a.e.a_2 data1 = barChart.getBarData();
                        float dataSetCount = data1.i.size();
                        float groupSpace1 = 0.3f;

                        float groupSpace2 = ((data1.j + 0.02f) * dataSetCount + groupSpace1) * 4;

                        xAxis1.A = true;
                        xAxis1.B = 0 + groupSpace2;
                        xAxis1.D = Math.abs(xAxis1.B - xAxis1.C);

                        BarChart chart = barChart;
                        float groupSpace3 = 0.3f;
                        float barSpace1 = 0.02f;

                        if (chart.getBarData() == null) {
                            throw new RuntimeException("You need to set data for the chart before grouping bars.");
                        }

                        b.f.b.a.e.a_2 barData = chart.getBarData();

                        if (barData.i.size() <= 1) {
                            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                        }

                        // the data set with the most entries decides the number of groups
                        List<b.f.b.a.h.b.a_2> sets = barData.i;
                        b.f.b.a.h.b.d_2 largestSet;
                        if (sets != null && !sets.isEmpty()) {
                            largestSet = barData.i.get(0);
                            for (b.f.b.a.h.b.d_2 set : barData.i) {
                                if (set.u() > largestSet.u()) {
                                    largestSet = set;
                                }
                            }
                        } else {
                            largestSet = null;
                        }
                        int maxEntryCount = largestSet.u();

                        float barWidthHalf = barData.j / 2f;
                        float groupSpaceHalf = groupSpace3 / 2f;
                        float barSpaceHalf = barSpace1 / 2f;
                        float groupWidth = (barData.j + barSpace1) * barData.i.size() + groupSpace3;
                        float fromX = 0f;

                        // place the bars of each data set side by side within a group
                        for (int x = 0; x < maxEntryCount; x++) {
                            float start = fromX + groupSpaceHalf;

                            for (b.f.b.a.h.b.a_2 set : barData.i) {
                                start += barSpaceHalf;
                                start += barWidthHalf;

                                if (x < set.u()) {
                                    b.f.b.a.e.i entry = set.E(x);
                                    if (entry != null) {
                                        entry.d = start;
                                    }
                                }

                                start += barWidthHalf;
                                start += barSpaceHalf;
                            }

                            start += groupSpaceHalf;
                            float diff = groupWidth - (start - fromX);

                            if (diff > 0 || diff < 0) {
                                start += diff;
                            }
                            fromX = start;
                        }

                        barData.a();
                        chart.k();

                        BarValueMarker markerView = new BarValueMarker(TrainersDashboardActivity.this, new c_2(), monthLabel);
                        markerView.setChartView(barChart);
                        barChart.setMarker(markerView);
                    }

                } else {
                    try {
                        progressDialog.dismiss();

                        JSONObject jError = new JSONObject(response.c.D());
                        String errorMessage = jError.getString("detail");
                        g_2.a_2 dialog = new g_2.a_2(TrainersDashboardActivity.this);
                        dialog.a_5.f = errorMessage;
                        dialog.a_5.d = "Alert !";


                        dialog.a_5.k = false;
                        final DialogInterface.OnClickListener button1Listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(TrainersDashboardActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.a_5.g = "Ok";
                        dialog.a_5.h = button1Listener;
                        g_2 alertDialog = dialog.a();
                        alertDialog.show();
                        Log.e("Status", errorMessage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }

            @Override
            public void a(h.b_2<TrainerDashboardResponse> call, Throwable error) {

                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Exception", "" + error.getMessage());
            }
        });


        barChart.setDrawBarShadow(false);
        barChart.getDescription().a = false;

        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);


        xAxis.u = true;
        xAxis.G = i.a_2.BOTTOM;
        xAxis.r = false;
        xAxis.p = 1f;
        xAxis.q = true;

        xAxis.e = Color.GRAY;
        xAxis.d = f_2.d(10f);
        xAxis.i_3 = Color.WHITE;


        j yLeftAxis = barChart.getAxisLeft();

        yLeftAxis.t = (true);
        yLeftAxis.s = (false);
        yLeftAxis.r = (true);

        yLeftAxis.G = (true);
        yLeftAxis.e = (Color.GRAY);
        yLeftAxis.H = (Color.LTGRAY);
        yLeftAxis.I = f_2.d(0.7f);

        yLeftAxis.p = 1f;
        yLeftAxis.q = true;

        j description1 = barChart.getAxisRight();
        description1.a = (false);

        barChart.getLegend().a = false;

    }

    @
            Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        android.content.Intent intent;
        switch (item.getItemId()) {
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


    public class BarValueMarker extends b.f.b.a.d.h_2 {
        public final TextView heading;

        public BarValueMarker(Context context, b.f.b.a.f.d_2 valueFormatter, String horizontalValue) {
            super(context, R.layout.bar_dialog);
            heading = (TextView) findViewById(R.id.heading);

        }

        @Override
        public void a(b.f.b.a.e.i e, b.f.b.a.g.c_2 highlight) {

            heading.setText(String.format("Value: %s", e.a()));
            super.a(e, highlight);
        }

        @Override
        public b.f.b.a.l.c_2 getOffset() {
            return new b.f.b.a.l.c_2(-(getWidth() / 2), -getHeight());
        }


    }

    public AVLoadingIndicatorView loadingIndicator;

    public void showClick(View v) {
        loadingIndicator.b();
    }

    public void hideClick(View v) {
        loadingIndicator.a();
    }

    public ImageView notificationIcon;

    public LinearLayout hamburgerIcon;

    public ImageView bottomImage;
}
