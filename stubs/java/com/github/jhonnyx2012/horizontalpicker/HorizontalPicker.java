package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HorizontalPicker library (com.github.jhonnyx2012, not served): a horizontal strip of day cells
 * starting some days before today, one of them selected; a tap (or setDate) selects a day and tells the listener
 * the day at midnight. Its settings are the fields the app's code assigns (listener, days, offset and colours,
 * -1 meaning "default"), then b() builds the strip as the library's init() does.
 */
public class HorizontalPicker extends LinearLayout {
    public DatePickerListener e;
    /** Number of day cells, and cells before today. */
    public int g = 120, h = 7;
    /** Selected cell background and text, month/year label, today button text (unused: no today button). */
    public int i = -1, j = -1, k = -1, l = -1;
    public boolean m = true;
    /** Today's text and background, day-of-week text, unselected day text. */
    public int n = -1, o = -1, p = -1, q = -1;

    private final TextView monthLabel;
    private final LinearLayout cells;
    private final List<TextView> dayCells = new ArrayList<>();
    private DateTime first;
    private int selected = -1;

    public HorizontalPicker(Context context) { this(context, null); }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthLabel = new TextView(context);
        addView(monthLabel);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        cells = new LinearLayout(context);
        scroll.addView(cells);
        addView(scroll);
    }

    /** init(): builds the strip of g days from h days before today. */
    public void b() {
        cells.removeAllViews();
        dayCells.clear();
        first = new DateTime().withTimeAtStartOfDay().minusDays(h);
        DateTime today = new DateTime().withTimeAtStartOfDay();
        monthLabel.setTextColor(k == -1 ? Color.BLACK : k);
        for (int index = 0; index < g; index++) {
            DateTime day = first.plusDays(index);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 12, 24, 12);
            cell.setText(day.dayOfWeek().getAsShortText() + "\n" + day.getDayOfMonth());
            cell.setTag(day.toString("yyyy-MM-dd"));
            final int position = index;
            cell.setOnClickListener(v -> select(position, true));
            dayCells.add(cell);
            cells.addView(cell);
            paint(index, day.equals(today));
        }
    }

    /** Selects the given day and tells the listener once the strip has settled, as the library does. */
    public void setDate(DateTime date) {
        if (first == null) return;
        int index = (int) ((date.withTimeAtStartOfDay().getMillis() - first.getMillis()) / 86_400_000L);
        if (index < 0 || index >= dayCells.size()) return;
        post(() -> select(index, true));
    }

    private void select(int index, boolean notify) {
        int old = selected;
        selected = index;
        DateTime today = new DateTime().withTimeAtStartOfDay();
        if (old >= 0) paint(old, first.plusDays(old).equals(today));
        paint(index, first.plusDays(index).equals(today));
        DateTime day = first.plusDays(index);
        monthLabel.setText(day.toString("MMMM yyyy"));
        if (notify && e != null) e.onDateSelected(day);
    }

    private void paint(int index, boolean today) {
        TextView cell = dayCells.get(index);
        if (index == selected) {
            cell.setBackgroundColor(i == -1 ? Color.parseColor("#00B6E2") : i);
            cell.setTextColor(j == -1 ? Color.WHITE : j);
        } else if (today) {
            cell.setBackgroundColor(o == -1 ? Color.TRANSPARENT : o);
            cell.setTextColor(n == -1 ? Color.BLACK : n);
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(q == -1 ? Color.DKGRAY : q);
        }
    }
}
