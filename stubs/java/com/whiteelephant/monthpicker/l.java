package com.whiteelephant.monthpicker;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Stand-in for MonthAndYearPicker's month grid adapter (not served), under the name the app's code uses for it: b and c the first and last month that can be
 * picked, d the picked month; months outside the range are grey and cannot be picked.
 */
public class l extends BaseAdapter {
    public int b = 0, c = 11, d;
    private final String[] names;

    public l(String[] names) { this.names = names; }

    @Override public int getCount() { return 12; }

    @Override public Object getItem(int position) { return names[position]; }

    @Override public long getItemId(int position) { return position; }

    @Override public boolean isEnabled(int position) { return position >= b && position <= c; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        cell.setPadding(16, 24, 16, 24);
        cell.setText(names[position]);
        cell.setTextColor(!isEnabled(position) ? Color.LTGRAY : position == d ? Color.WHITE : Color.BLACK);
        cell.setBackgroundColor(position == d ? Color.parseColor("#00B6E2") : Color.TRANSPARENT);
        return cell;
    }
}
