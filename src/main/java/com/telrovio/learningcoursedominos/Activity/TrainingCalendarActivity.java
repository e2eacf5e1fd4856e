/*
 * Sets up a calendar screen for the current month: a horizontal date picker, a month spinner
 * preselected to today's month, the year label, and a link to the full training list. Tapping the
 * month label or its container hides the event list, switches to the gradient background and opens
 * the spinner drop-down. A list of three training entries is built in code, and the event list
 * gets a horizontal layout manager. Date picks and spinner selections reach empty handlers and
 * change nothing.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.telrovio.learningcoursedominos.Model.TrainingDetails;
import com.telrovio.learningcoursedominos.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainingCalendarActivity extends AppCompatActivity implements DatePickerListener {
    public List<TrainingDetails> trainingDetails;
    public RecyclerView eventRecycler;
    public TextView monthText, yearText, viewAllText;
    public RelativeLayout mainLayout, monthLayout;
    /**
     * Indexed directly by Calendar.MONTH, which counts January as 0, and also used as the spinner
     * items. The same strings therefore serve both the lookup and the preselection.
     */
    public String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public Spinner monthSpinner;
    public ArrayAdapter monthAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_calendar);
        monthText = findViewById(R.id.month);
        yearText = findViewById(R.id.year);
        viewAllText = findViewById(R.id.view_all);
        monthSpinner = findViewById(R.id.spinner);
        monthLayout = findViewById(R.id.rel_month);
        mainLayout = findViewById(R.id.main_rel);
        eventRecycler = findViewById(R.id.recyclerView);
        Calendar calendar = Calendar.getInstance();
        // These hold the first day of the current month, today, and the last day. For example, on
        // the 15th of a 30-day month they are 1, 15 and 30.
        int minimumDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        int maximumDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String currentMonth = monthNames[calendar.get(Calendar.MONTH)];
        int currentYear = calendar.get(Calendar.YEAR);
        // Concatenating with an empty string makes the year a string. setText with a bare int
        // would instead be treated as a string resource id.
        yearText.setText(""+currentYear);
        monthText.setVisibility(View.VISIBLE);
        // picker is a local captured by the two click listeners below, which Java allows because
        // it is never reassigned.
        HorizontalPicker picker = findViewById(R.id.datePicker);
        // The picker gets the month length as its day count and today minus the first day as its
        // offset: 30 and 14 in the example above.
        picker.setListener(this)
                .setDays(maximumDay)
                .setOffset(todayDay - minimumDay)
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

        picker.setBackgroundColor(Color.WHITE);
        // Selects the current date and time on the picker after init.
        picker.setDate(new DateTime());

        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrainingCalendarActivity.this, TrainingActivity.class));
            }
        });

        // This listener and the month label's listener below run identical steps, so the two stay
        // in step only if both are edited together.
        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventRecycler.setVisibility(View.GONE);
                monthSpinner.setVisibility(View.VISIBLE);
                yearText.setTextColor(Color.WHITE);
                mainLayout.setBackgroundResource(R.drawable.gradient);
                picker.setBackgroundColor(Color.TRANSPARENT);
                // Opens the spinner drop-down programmatically, right after the spinner has been
                // made visible.
                monthSpinner.performClick();
            }
        });
        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventRecycler.setVisibility(View.GONE);
                monthSpinner.setVisibility(View.VISIBLE);
                yearText.setTextColor(Color.WHITE);
                mainLayout.setBackgroundResource(R.drawable.gradient);
                picker.setBackgroundColor(Color.TRANSPARENT);
                monthSpinner.performClick();
            }
        });
        // Selections are received but ignored, so neither the month label nor the picker follows
        // the chosen month.
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        monthAdapter = new ArrayAdapter(TrainingCalendarActivity.this, R.layout.custom_calendar_spinner, monthNames);
        monthAdapter.setDropDownViewResource(R.layout.spinner_view_items);
        monthSpinner.setAdapter(monthAdapter);
        // getPosition looks up the current month name in the same array, giving for example index
        // 2 for "Mar".
        monthSpinner.setSelection(monthAdapter.getPosition(currentMonth));

        // Three fixed entries built in code: two of type "Virtual" with status "New" and one
        // "Classroom" entry marked "Completed".
        trainingDetails = new ArrayList<>();
        trainingDetails.add(new TrainingDetails("Virtual", "Covid-19 Safety Training",
                "Thursday 21/01/2021", "01:00 am to 02:00 pm", "Lorem ipsum dolor sit amet, consectetur" +
                " adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam" +
                ", quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in " +
                "reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non" +
                " proident, sunt in culpa qui officia deserunt mollit anim id est laborum.", "Jordan Blake", "5/10", "New"));
        trainingDetails.add(new TrainingDetails("Classroom", "Covid-19 Safety Training",
                "Thursday 21/01/2021", "01:00 am to 02:00 pm", "Lorem ipsum dolor sit amet, consectetur" +
                " adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam" +
                ", quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in " +
                "reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non" +
                " proident, sunt in culpa qui officia deserunt mollit anim id est laborum.", "Jordan Blake", "5/10", "Completed"));
        trainingDetails.add(new TrainingDetails("Virtual", "Covid-19 Safety Training",
                "Thursday 21/01/2021", "01:00 am to 02:00 pm", "Lorem ipsum dolor sit amet, consectetur" +
                " adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam" +
                ", quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in " +
                "reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non" +
                " proident, sunt in culpa qui officia deserunt mollit anim id est laborum.", "Jordan Blake", "5/10", "New"));

        // Tells RecyclerView that content changes will not change its own size, so it can skip
        // re-measuring.
        eventRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        eventRecycler.setLayoutManager(layoutManager);

    }

    /**
     * Required by DatePickerListener. Picking a date does nothing here.
     */
    @Override
    public void onDateSelected(DateTime date) {
    }


}
