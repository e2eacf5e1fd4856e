package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

import java.util.List;

public class EventFinalResponse {
    @b_2("training_events")
    private List<EventMiddleResponse> eventMiddleResponses = null;

    @b_2("Month")
    private String month;

    public List<EventMiddleResponse> getEventMiddleResponses() {
        return eventMiddleResponses;
    }

    public String getMonth() {
        return month;
    }

    public void setEventMiddleResponses(List<EventMiddleResponse> eventMiddleResponses) {
        this.eventMiddleResponses = eventMiddleResponses;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
