package app.course.main.listener;

import com.telrovio.learningcoursedominos.Activity.TrainingCalendarNewActivity;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Locale;

/** OK of the month picker: shows the picked month and year and loads the trainings of that month's first day. */
public class DateSetListener implements MonthPickerDialog.OnDateSetListener {
    public final TrainingCalendarNewActivity activity;

    public DateSetListener(TrainingCalendarNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int selectedMonth, int selectedYear) {
        activity.monthText.setText(activity.monthNames[selectedMonth]);
        activity.yearText.setText(selectedYear + "");
        activity.loadEvents(String.format(Locale.US, "%04d-%02d-01", selectedYear, selectedMonth + 1));
    }
}
