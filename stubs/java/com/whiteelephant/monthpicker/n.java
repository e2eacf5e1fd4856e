package com.whiteelephant.monthpicker;

/**
 * Stand-in for MonthAndYearPicker (not served): the task, under the name the app's code uses, that scrolls the
 * year list to the picked year once the list is laid out.
 */
public class n implements Runnable {
    private final YearPickerView yearView;
    private final int year;

    public n(YearPickerView yearView, int year) {
        this.yearView = yearView;
        this.year = year;
    }

    @Override
    public void run() {
        yearView.setSelection(Math.max(0, year - yearView.b.e));
    }
}
