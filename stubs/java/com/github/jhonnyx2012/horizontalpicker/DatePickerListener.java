package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

/** Stand-in for HorizontalPicker's DatePickerListener (library not served): told of the day picked on the strip. */
public interface DatePickerListener {
    void onDateSelected(DateTime dateSelected);
}
