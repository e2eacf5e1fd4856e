/*
 * Builds a vertical layout of a header with the month and year, a three-column grid of the default
 * locale's twelve short month names, and a year list that starts hidden. Tapping an enabled month
 * stores it in MonthAdapter, updates the header, tells the month listener and shows the years;
 * tapping a year stores it, updates the header, tells the year listener and shows the months
 * again, while the header texts switch directly. MonthAdapter greys out months outside its min and
 * max, and checkMonth rejects any month outside 0 to 11. getMonth and getYear give the dialog the
 * current choice.
 */
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/**
 * Stand-in for MonthAndYearPicker's MonthPickerView (not served): a header with the short month name and the
 * year, the month grid and the year list. Tapping a month selects it and shows the years; tapping a year selects
 * it and shows the months again. Months outside the set range are grey and cannot be picked.
 */
public class MonthPickerView extends LinearLayout {
    private static final String MONTH_OUT_OF_RANGE = "Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER";

    private final String[] monthNames = new DateFormatSymbols().getShortMonths();
    private final TextView monthHeader, yearHeader;
    private final MonthAdapter monthAdapter = new MonthAdapter(monthNames);
    private final GridView monthGrid;
    private final YearPickerView yearList;
    private MonthPickerDialog.OnYearChangedListener onYearChanged;
    private MonthPickerDialog.OnMonthChangedListener onMonthChanged;

    public MonthPickerView(Context context) { this(context, null); }

    public MonthPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        monthHeader = new TextView(context);
        yearHeader = new TextView(context);
        monthHeader.setTextSize(22);
        yearHeader.setTextSize(22);
        monthHeader.setTextColor(Color.BLACK);
        yearHeader.setTextColor(Color.BLACK);
        monthHeader.setPadding(24, 16, 24, 16);
        yearHeader.setPadding(24, 16, 24, 16);
        header.addView(monthHeader);
        header.addView(yearHeader);
        addView(header);
        monthGrid = new GridView(context);
        monthGrid.setNumColumns(3);
        monthGrid.setAdapter(monthAdapter);
        addView(monthGrid);
        yearList = new YearPickerView(context);
        yearList.setVisibility(GONE);
        addView(yearList);
        monthGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (!monthAdapter.isEnabled(position)) return;
            monthAdapter.setSelectedMonth(position);
            monthHeader.setText(monthNames[position]);
            if (onMonthChanged != null) onMonthChanged.onMonthChanged(position);
            showYears(true);
        });
        yearList.setOnItemClickListener((parent, view, position, id) -> {
            int year = yearList.yearAt(position);
            yearList.setSelectedYear(year);
            yearHeader.setText(Integer.toString(year));
            if (onYearChanged != null) onYearChanged.onYearChanged(year);
            showYears(false);
        });
        yearHeader.setOnClickListener(v -> showYears(true));
        monthHeader.setOnClickListener(v -> showYears(false));
    }

    void setMinMonth(int minMonth) {
        checkMonth(minMonth);
        monthAdapter.setMinMonth(minMonth);
    }

    void setMaxMonth(int maxMonth) {
        checkMonth(maxMonth);
        monthAdapter.setMaxMonth(maxMonth);
    }

    void setMinYear(int minYear) { yearList.setMinYear(minYear); }

    void setMaxYear(int maxYear) { yearList.setMaxYear(maxYear); }

    void setActivatedMonth(int month) {
        checkMonth(month);
        monthAdapter.setSelectedMonth(month);
        monthHeader.setText(monthNames[month]);
    }

    /** Throws when the year lies outside the year range set so far. */
    void setActivatedYear(int year) {
        yearList.setActivatedYear(year);
        yearHeader.setText(Integer.toString(year));
    }

    void setOnMonthChangedListener(MonthPickerDialog.OnMonthChangedListener listener) { onMonthChanged = listener; }

    void setOnYearChangedListener(MonthPickerDialog.OnYearChangedListener listener) { onYearChanged = listener; }

    int getMonth() { return monthAdapter.selectedMonth; }

    int getYear() { return yearList.getSelectedYear(); }

    private void showYears(boolean years) {
        yearList.setVisibility(years ? VISIBLE : GONE);
        monthGrid.setVisibility(years ? GONE : VISIBLE);
    }

    private static void checkMonth(int month) {
        if (month < 0 || month > 11) {
            throw new IllegalArgumentException(MONTH_OUT_OF_RANGE);
        }
    }

    /** The month grid: the first and last month that can be picked, and the picked month. */
    private static class MonthAdapter extends BaseAdapter {
        private final String[] names;
        private int minMonth = 0, maxMonth = 11, selectedMonth;

        MonthAdapter(String[] names) { this.names = names; }

        void setMinMonth(int minMonth) {
            checkMonth(minMonth);
            this.minMonth = minMonth;
        }

        void setMaxMonth(int maxMonth) {
            checkMonth(maxMonth);
            this.maxMonth = maxMonth;
        }

        void setSelectedMonth(int month) {
            checkMonth(month);
            selectedMonth = month;
            notifyDataSetChanged();
        }

        @Override public int getCount() { return 12; }

        @Override public Object getItem(int position) { return names[position]; }

        @Override public long getItemId(int position) { return position; }

        @Override public boolean isEnabled(int position) { return position >= minMonth && position <= maxMonth; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            cell.setPadding(16, 24, 16, 24);
            cell.setText(names[position]);
            cell.setTextColor(!isEnabled(position) ? Color.LTGRAY : position == selectedMonth ? Color.WHITE : Color.BLACK);
            cell.setBackgroundColor(position == selectedMonth ? Color.parseColor("#00B6E2") : Color.TRANSPARENT);
            return cell;
        }
    }
}
