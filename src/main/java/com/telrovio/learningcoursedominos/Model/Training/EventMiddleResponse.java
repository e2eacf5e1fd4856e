/*
 * One day inside EventFinalResponse: the Date and Day strings plus that day's list of Events, all
 * matched to capitalised JSON keys.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventMiddleResponse {

    @SerializedName("Date")
    private String date;

    @SerializedName("Day")
    private String day;

    /**
     * The getter returns this list directly, so adding to what it returns changes this day's
     * events. It is null when "Events" is absent.
     */
    @SerializedName("Events")
    private List<Events> events = null;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public List<Events> getEvents() {
        return events;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEvents(List<Events> events) {
        this.events = events;
    }
}
