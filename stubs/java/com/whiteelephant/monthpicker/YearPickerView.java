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
 * maximum, one of them picked. b is its adapter.
 */
public class YearPickerView extends ListView {
    public final b_2 b = new b_2();

    public YearPickerView(Context context) { this(context, null); }

    public YearPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(b);
    }

    /** The year adapter (named as the app's code names it): d the picked year, e and f the first and last year, g their count. */
    public static class b_2 extends BaseAdapter {
        public int d, e = 1900, f = 2100, g = 201;

        @Override public int getCount() { return g; }

        @Override public Object getItem(int position) { return e + position; }

        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int year = e + position;
            cell.setPadding(24, 16, 24, 16);
            cell.setText(Integer.toString(year));
            cell.setTextColor(year == d ? Color.parseColor("#00B6E2") : Color.BLACK);
            return cell;
        }
    }
}
