package app.course.main.listener;

import android.util.Log;

import com.telrovio.learningcoursedominos.Activity.TrainingCalendarNewActivity;
import com.whiteelephant.monthpicker.MonthPickerDialog;

/** A month tapped in the month picker before OK: only noted; OK applies the choice. */
public class MonthChangeListener implements MonthPickerDialog.OnMonthChangedListener {
    public final TrainingCalendarNewActivity activity;

    public MonthChangeListener(TrainingCalendarNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(int selectedMonth) {
        Log.d("MonthPicker", "month " + activity.monthNames[selectedMonth]);
    }
}
