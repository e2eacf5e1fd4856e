package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for MonthAndYearPicker's MonthPickerDialog (com.whiteelephant.monthpicker, not served): a dialog with a
 * 12-month grid and a year list; OK reports the chosen month (0-11) and year, Cancel only dismisses. Its Builder
 * holds its settings in the fields the app's code assigns and reads (the app applies them to the picker view itself).
 */
public class MonthPickerDialog extends AlertDialog {
    /** The month and year picker shown in the dialog. */
    public final MonthPickerView e;

    public MonthPickerDialog(Context context, OnDateSetListener callBack, int year, int month) {
        super(context);
        e = new MonthPickerView(context);
        e.d.d = month;
        e.e.setText(e.q[month]);
        e.b_4.b.d = year;
        e.f.setText(Integer.toString(year));
        setView(e);
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (callBack != null) callBack.onDateSet(e.d.d, e.b_4.b.d);
            dismiss();
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dismiss());
    }

    public interface OnDateSetListener { void onDateSet(int selectedMonth, int selectedYear); }

    public interface OnMonthChangedListener { void onMonthChanged(int selectedMonth); }

    public interface OnYearChangedListener { void onYearChanged(int selectedYear); }

    /** Settings: a context, b callback, c activated month, d activated year, e/f month range, g/h year range,
     *  i the dialog once built, j year listener, k month listener. */
    public static class Builder {
        public Context a;
        public OnDateSetListener b;
        public int c, d, e = 0, f = 11, g, h;
        public MonthPickerDialog i;
        public OnYearChangedListener j;
        public OnMonthChangedListener k;

        public Builder(Context context, OnDateSetListener callBack, int year, int month) {
            if (month < 0 || month > 11) {
                throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
            }
            a = context;
            b = callBack;
            c = month;
            d = year;
            g = year - 10;
            h = year + 10;
        }
    }
}
