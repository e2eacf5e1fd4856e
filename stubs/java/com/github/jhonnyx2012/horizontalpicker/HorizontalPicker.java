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
 * the day at midnight. It is set up through the library's fluent setters (listener, days, offset and colours,
 * -1 meaning "default"), then init() builds the strip.
 */
public class HorizontalPicker extends LinearLayout {
    private DatePickerListener listener;
    /** Number of day cells, and cells before today. */
    private int days = 120, offset = 7;
    private int dateSelectedColor = -1, dateSelectedTextColor = -1, monthAndYearTextColor = -1;
    /** Kept as set: this strip has no today button. */
    private int todayButtonTextColor = -1;
    private boolean showTodayButton = true;
    private int todayDateTextColor = -1, todayDateBackgroundColor = -1;
    /** Kept as set: the day of week shares its cell's text colour. */
    private int dayOfWeekTextColor = -1;
    private int unselectedDayTextColor = -1;

    private final TextView monthLabel;
    private final LinearLayout cells;
    private final HorizontalScrollView scroll;
    private final List<TextView> dayCells = new ArrayList<>();
    private DateTime first;
    private int selected = -1;

    public HorizontalPicker(Context context) { this(context, null); }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthLabel = new TextView(context);
        addView(monthLabel);
        scroll = new HorizontalScrollView(context);
        cells = new LinearLayout(context);
        scroll.addView(cells);
        addView(scroll);
    }

    public HorizontalPicker setListener(DatePickerListener listener) { this.listener = listener; return this; }

    public HorizontalPicker setDays(int days) { this.days = days; return this; }

    public HorizontalPicker setOffset(int offset) { this.offset = offset; return this; }

    public HorizontalPicker setDateSelectedColor(int color) { dateSelectedColor = color; return this; }

    public HorizontalPicker setDateSelectedTextColor(int color) { dateSelectedTextColor = color; return this; }

    public HorizontalPicker setMonthAndYearTextColor(int color) { monthAndYearTextColor = color; return this; }

    public HorizontalPicker setTodayButtonTextColor(int color) { todayButtonTextColor = color; return this; }

    public HorizontalPicker setTodayDateTextColor(int color) { todayDateTextColor = color; return this; }

    public HorizontalPicker setTodayDateBackgroundColor(int color) { todayDateBackgroundColor = color; return this; }

    public HorizontalPicker setUnselectedDayTextColor(int color) { unselectedDayTextColor = color; return this; }

    public HorizontalPicker setDayOfWeekTextColor(int color) { dayOfWeekTextColor = color; return this; }

    public HorizontalPicker showTodayButton(boolean show) { showTodayButton = show; return this; }

    /** Builds the strip of the set number of days from the offset's days before today. */
    public void init() {
        cells.removeAllViews();
        dayCells.clear();
        first = new DateTime().withTimeAtStartOfDay().minusDays(offset);
        DateTime today = new DateTime().withTimeAtStartOfDay();
        monthLabel.setTextColor(monthAndYearTextColor == -1 ? Color.BLACK : monthAndYearTextColor);
        for (int index = 0; index < days; index++) {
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

    /** Selects the given day, brought into view, and tells the listener once the strip has settled, as the library does. */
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
        scroll.scrollTo(dayCells.get(index).getLeft() - (scroll.getWidth() - dayCells.get(index).getWidth()) / 2, 0);   // the day in the middle
        if (notify && listener != null) listener.onDateSelected(day);
    }

    private void paint(int index, boolean today) {
        TextView cell = dayCells.get(index);
        if (index == selected) {
            cell.setBackgroundColor(dateSelectedColor == -1 ? Color.parseColor("#00B6E2") : dateSelectedColor);
            cell.setTextColor(dateSelectedTextColor == -1 ? Color.WHITE : dateSelectedTextColor);
        } else if (today) {
            cell.setBackgroundColor(todayDateBackgroundColor == -1 ? Color.TRANSPARENT : todayDateBackgroundColor);
            cell.setTextColor(todayDateTextColor == -1 ? Color.BLACK : todayDateTextColor);
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(unselectedDayTextColor == -1 ? Color.DKGRAY : unselectedDayTextColor);
        }
    }
}
