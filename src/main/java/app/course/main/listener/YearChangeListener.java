package app.course.main.listener;

import android.util.Log;

import com.telrovio.learningcoursedominos.Activity.TrainingCalendarNewActivity;
import com.whiteelephant.monthpicker.MonthPickerDialog;

/** The month picker's year listener (a year tapped before OK): only noted; OK applies the choice. */
public class YearChangeListener implements MonthPickerDialog.OnYearChangedListener {
    public final TrainingCalendarNewActivity activity;

    public YearChangeListener(TrainingCalendarNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearChanged(int selectedYear) {
        Log.d("MonthPicker", "year " + selectedYear);
    }
}
