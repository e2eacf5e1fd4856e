/*
 * Lets the user pick a date range on a calendar that runs from ten years back to 180 days ahead,
 * with today preselected. It then opens TrainingTypeActivity with the first and last selected
 * dates, formatted as short text, in the fdate and ldate extras.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrovio.learningcoursedominos.R;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarViewActivity extends AppCompatActivity {
    public CalendarPickerView calendarView;
    public ImageView backArrow;
    public Button nextButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_view);
        calendarView = findViewById(R.id.calendar_view);
        backArrow  = findViewById(R.id.back_arrow);
        nextButton = findViewById(R.id.next);


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whatever started it.
                finish();
            }
        });
        // The lower bound is now minus ten years and the upper bound below is now plus 180 days,
        // both in the device's default time zone.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -10);

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, 180);

        // The "MMMM, yyyy" pattern gives each month page a header with the full month name and
        // year in the default locale.
        CalendarPickerView.FluentInitializer init = calendarView.init(minDate.getTime(),
                maxDate.getTime(), TimeZone.getDefault(), Locale.getDefault(), new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()));

        // switch the picker to range selection and refresh it
        init.inMode(CalendarPickerView.SelectionMode.RANGE);

        // Today is preselected, so the selection list starts with one entry.
        init.withSelectedDate(new Date());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first and last entries of the selected dates bound the range; when only one
                // date is selected, both are the same.
                String fdate = String.valueOf(calendarView.getSelectedDates().get(0));
                String ldate = String.valueOf(calendarView.getSelectedDates().get(calendarView.getSelectedDates().size() - 1));

                // Date.toString() parts: day name, month, day, time, zone, year
                String[] date = fdate.split(" ");
                // Keeps the month, the day and the last token, which is the year, so text of the
                // form "Www Mmm dd hh:mm:ss zzz yyyy" becomes "Mmm dd, yyyy".
                String p_date= date[1]+" "+date[2]+", "+date[date.length-1];

                String[] date1 = ldate.split(" ");
                String l_date= date1[1]+" "+date1[2]+", "+date1[date.length-1];

                // Both strings go to TrainingTypeActivity as extras, and this screen stays on the
                // stack.
                Intent intent = new Intent(CalendarViewActivity.this, TrainingTypeActivity.class);
                intent.putExtra("fdate", p_date);
                intent.putExtra("ldate", l_date);
                startActivity(intent);
            }
        });

    }
}
