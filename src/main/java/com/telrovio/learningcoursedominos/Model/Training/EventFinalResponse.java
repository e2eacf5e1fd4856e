/*
 * Top level of a nested event calendar: one month string and a list of EventMiddleResponse days,
 * read from the "training_events" key and the capitalised "Month" key.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventFinalResponse {
    /**
     * This is null rather than empty when training_events is missing, so only iterate it after a
     * null check.
     */
    @SerializedName("training_events")
    private List<EventMiddleResponse> eventMiddleResponses = null;

    @SerializedName("Month")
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
