package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for MonthAndYearPicker's MonthPickerDialog (com.whiteelephant.monthpicker, not served): a dialog with a
 * 12-month grid and a year list; OK reports the chosen month (0-11) and year, Cancel only dismisses. It is made
 * through its Builder, whose build() applies the month and year limits, the activated month and year and the
 * listeners to the picker view.
 */
public class MonthPickerDialog extends AlertDialog {
    /** The month and year picker shown in the dialog. */
    private final MonthPickerView pickerView;

    private MonthPickerDialog(Context context, OnDateSetListener callBack, int year, int month) {
        super(context);
        pickerView = new MonthPickerView(context);
        pickerView.setActivatedMonth(month);
        pickerView.setActivatedYear(year);
        setView(pickerView);
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (callBack != null) callBack.onDateSet(pickerView.getMonth(), pickerView.getYear());
            dismiss();
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dismiss());
    }

    public interface OnDateSetListener { void onDateSet(int selectedMonth, int selectedYear); }

    public interface OnMonthChangedListener { void onMonthChanged(int selectedMonth); }

    public interface OnYearChangedListener { void onYearChanged(int selectedYear); }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener callBack;
        private int activatedMonth, activatedYear, minMonth = 0, maxMonth = 11, minYear, maxYear;
        private OnYearChangedListener onYearChanged;
        private OnMonthChangedListener onMonthChanged;

        public Builder(Context context, OnDateSetListener callBack, int year, int month) {
            if (month < 0 || month > 11) {
                throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
            }
            this.context = context;
            this.callBack = callBack;
            activatedMonth = month;
            activatedYear = year;
            minYear = year - 10;
            maxYear = year + 10;
        }

        public Builder setActivatedMonth(int activatedMonth) { this.activatedMonth = activatedMonth; return this; }

        public Builder setActivatedYear(int activatedYear) { this.activatedYear = activatedYear; return this; }

        public Builder setMinMonth(int minMonth) { this.minMonth = minMonth; return this; }

        public Builder setMaxMonth(int maxMonth) { this.maxMonth = maxMonth; return this; }

        public Builder setMinYear(int minYear) { this.minYear = minYear; return this; }

        public Builder setMaxYear(int maxYear) { this.maxYear = maxYear; return this; }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) { onMonthChanged = listener; return this; }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) { onYearChanged = listener; return this; }

        /** Makes the dialog: the limits first, so the activated year is checked against the range set here. */
        public MonthPickerDialog build() {
            MonthPickerDialog dialog = new MonthPickerDialog(context, callBack, activatedYear, activatedMonth);
            MonthPickerView view = dialog.pickerView;
            view.setMinMonth(minMonth);
            view.setMaxMonth(maxMonth);
            view.setMinYear(minYear);
            view.setMaxYear(maxYear);
            view.setActivatedMonth(activatedMonth);
            view.setActivatedYear(activatedYear);
            // Listeners are attached only when set, so a builder without them leaves the picker's defaults in place.
            if (onMonthChanged != null) view.setOnMonthChangedListener(onMonthChanged);
            if (onYearChanged != null) view.setOnYearChangedListener(onYearChanged);
            return dialog;
        }
    }
}
