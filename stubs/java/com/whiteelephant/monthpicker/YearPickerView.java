package com.whiteelephant.monthpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for MonthAndYearPicker's YearPickerView (not served): the list of years from the minimum to the
 * maximum, one of them picked.
 */
public class YearPickerView extends ListView {
    private final YearAdapter adapter = new YearAdapter();

    public YearPickerView(Context context) { this(context, null); }

    public YearPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    void setMinYear(int minYear) {
        adapter.minYear = minYear;
        // The count is inclusive of both ends; it is computed again once the maximum is set.
        adapter.count = adapter.maxYear - minYear + 1;
        adapter.notifyDataSetInvalidated();
    }

    void setMaxYear(int maxYear) {
        adapter.maxYear = maxYear;
        adapter.count = maxYear - adapter.minYear + 1;
        adapter.notifyDataSetInvalidated();
    }

    /** Picks the year and scrolls to it once the list is laid out; it must lie within the range set. */
    void setActivatedYear(int year) {
        if (year < adapter.minYear || year > adapter.maxYear) {
            throw new IllegalArgumentException("activated date is not in range");
        }
        setSelectedYear(year);
        post(() -> setSelection(Math.max(0, year - adapter.minYear)));
    }

    void setSelectedYear(int year) {
        // Only notify when the selection actually changes, to avoid an extra redraw.
        if (adapter.selectedYear != year) {
            adapter.selectedYear = year;
            adapter.notifyDataSetChanged();
        }
    }

    int getSelectedYear() { return adapter.selectedYear; }

    int yearAt(int position) { return adapter.minYear + position; }

    /** The years from minYear to maxYear (count of them), selectedYear highlighted. */
    private static class YearAdapter extends BaseAdapter {
        private int selectedYear, minYear = 1900, maxYear = 2100, count = 201;

        @Override public int getCount() { return count; }

        @Override public Object getItem(int position) { return minYear + position; }

        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int year = minYear + position;
            cell.setPadding(24, 16, 24, 16);
            cell.setText(Integer.toString(year));
            cell.setTextColor(year == selectedYear ? Color.parseColor("#00B6E2") : Color.BLACK);
            return cell;
        }
    }
}
