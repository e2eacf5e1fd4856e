package com.whiteelephant.monthpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/**
 * Stand-in for MonthAndYearPicker's MonthPickerView (not served): a header with the short month name (e) and the
 * year (f), the month grid (adapter d) and the year list (b_4). Tapping a month selects it and shows the years;
 * tapping a year selects it and shows the months again. m and n are the year and month listeners.
 */
public class MonthPickerView extends LinearLayout {
    public final String[] q = new DateFormatSymbols().getShortMonths();
    public final TextView e, f;
    public final l d = new l(q);
    public final YearPickerView b_4;
    public MonthPickerDialog.OnYearChangedListener m;
    public MonthPickerDialog.OnMonthChangedListener n;
    private final GridView monthGrid;

    public MonthPickerView(Context context) { this(context, null); }

    public MonthPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        e = new TextView(context);
        f = new TextView(context);
        e.setTextSize(22);
        f.setTextSize(22);
        e.setTextColor(Color.BLACK);
        f.setTextColor(Color.BLACK);
        e.setPadding(24, 16, 24, 16);
        f.setPadding(24, 16, 24, 16);
        header.addView(e);
        header.addView(f);
        addView(header);
        monthGrid = new GridView(context);
        monthGrid.setNumColumns(3);
        monthGrid.setAdapter(d);
        addView(monthGrid);
        b_4 = new YearPickerView(context);
        b_4.setVisibility(GONE);
        addView(b_4);
        monthGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (!d.isEnabled(position)) return;
            d.d = position;
            d.notifyDataSetChanged();
            e.setText(q[position]);
            if (n != null) n.onMonthChanged(position);
            showYears(true);
        });
        b_4.setOnItemClickListener((parent, view, position, id) -> {
            int year = b_4.b.e + position;
            b_4.b.d = year;
            b_4.b.notifyDataSetChanged();
            f.setText(Integer.toString(year));
            if (m != null) m.onYearChanged(year);
            showYears(false);
        });
        f.setOnClickListener(v -> showYears(true));
        e.setOnClickListener(v -> showYears(false));
    }

    private void showYears(boolean years) {
        b_4.setVisibility(years ? VISIBLE : GONE);
        monthGrid.setVisibility(years ? GONE : VISIBLE);
    }
}
