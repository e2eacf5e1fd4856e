/* Stand-in for the savvi range date picker (com.savvi.rangedatepicker), which no reachable registry serves: only the members the app calls. */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A month calendar between a first (inclusive) and last (exclusive) date: a title with the previous and next month
 * arrows, the day names and a grid of days. A tap on a day selects it; in RANGE mode a second tap on a later day
 * selects every day from the first to it, and a further tap starts a new range.
 */
public class CalendarPickerView extends LinearLayout {
    public enum SelectionMode { SINGLE, RANGE }

    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private final List<Date> selected = new ArrayList<>();
    private Calendar min, max, month;
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private DateFormat titleFormat;

    public CalendarPickerView(Context context) { super(context); setOrientation(VERTICAL); }

    public CalendarPickerView(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    /** Chooses what the picker selects and shows. */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selected.clear();
            render();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A null date or one outside the first and last date is skipped here without
            // complaint, unlike the library, whose withSelectedDate throws
            // IllegalArgumentException for either.
            selectDate(date);
            if (date != null) {
                month = day(date);
                month.set(Calendar.DAY_OF_MONTH, 1);
            }
            render();
            return this;
        }
    }

    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale, DateFormat monthTitleFormat) {
        // A null date gives a NullPointerException here; the library checks both dates for null
        // first and throws IllegalArgumentException.
        if (!minDate.before(maxDate)) throw new IllegalArgumentException("minDate must be before maxDate");
        this.timeZone = timeZone;
        this.locale = locale;
        this.titleFormat = monthTitleFormat;
        titleFormat.setTimeZone(timeZone);
        min = day(minDate);
        max = day(maxDate);
        month = day(new Date());
        if (month.before(min) || !month.before(max)) month = day(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        selected.clear();
        render();
        return new FluentInitializer();
    }

    private Calendar day(Date date) {
        Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private boolean selectable(Calendar day) { return !day.before(min) && day.before(max); }

    /** Selects a day as a tap does; false when it is outside the picker's dates. */
    private boolean selectDate(Date date) {
        if (date == null || min == null) return false;
        Calendar day = day(date);
        if (!selectable(day)) return false;
        if (selectionMode == SelectionMode.RANGE && selected.size() == 1 && day.getTime().after(selected.get(0))) {
            Calendar c = day(selected.get(0));
            selected.clear();
            while (!c.after(day)) {
                selected.add(c.getTime());
                c.add(Calendar.DATE, 1);
            }
        } else {
            selected.clear();
            selected.add(day.getTime());
        }
        render();
        return true;
    }

    /** The selected days in order (every day of a range). */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>(selected);
        java.util.Collections.sort(dates);
        return dates;
    }

    private TextView cell(String text, float weight) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 12, 0, 12);
        addWeighted(t, weight);
        return t;
    }

    private LinearLayout row;

    private void addWeighted(TextView t, float weight) {
        row.addView(t, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
    }

    private void newRow() {
        row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows one month at a time with arrows, unlike the library's CalendarPickerView, a ListView
     * that lists every month from the first date to the last.
     */
    private void render() {
        removeAllViews();
        if (month == null) return;
        newRow();
        TextView previous = cell("<", 1);
        cell(titleFormat.format(month.getTime()), 5);
        TextView next = cell(">", 1);
        previous.setOnClickListener(v -> { if (month.after(min)) { month.add(Calendar.MONTH, -1); render(); } });
        next.setOnClickListener(v -> {
            Calendar following = (Calendar) month.clone();
            following.add(Calendar.MONTH, 1);
            if (following.before(max)) { month = following; render(); }
        });
        newRow();
        Calendar names = (Calendar) month.clone();
        names.set(Calendar.DAY_OF_WEEK, names.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            cell(names.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale), 1);
            names.add(Calendar.DATE, 1);
        }
        Calendar c = (Calendar) month.clone();
        int lead = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        c.add(Calendar.DATE, -lead);
        while (c.get(Calendar.MONTH) == month.get(Calendar.MONTH) || c.before(month)) {
            newRow();
            for (int i = 0; i < 7; i++) {
                final Date date = c.getTime();
                boolean inMonth = c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                TextView t = cell(inMonth ? String.valueOf(c.get(Calendar.DAY_OF_MONTH)) : "", 1);
                if (inMonth && selectable(c)) {
                    t.setTag(date);
                    t.setOnClickListener(v -> selectDate(date));
                    if (selected.contains(date)) {
                        t.setBackgroundColor(Color.parseColor("#00B6E2"));
                        t.setTextColor(Color.WHITE);
                    }
                } else if (inMonth) {
                    t.setTextColor(Color.LTGRAY);
                }
                c.add(Calendar.DATE, 1);
            }
        }
    }
}
