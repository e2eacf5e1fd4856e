package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

import java.util.List;

public class EventMiddleResponse {

    @b_2("Date")
    private String date;

    @b_2("Day")
    private String day;

    @b_2("Events")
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
