/*
 * Groups AllTrainingEvents under one month. Gson matches the "Month" and "Events" keys with exact
 * case, so a lowercase "month" or "events" in the JSON would leave these fields null.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllTrainingResponse{

    @SerializedName("Month")
    private String month;

    /**
     * The Java name trainingEvents differs from the JSON key "Events", and only this annotation
     * links the two.
     */
    @SerializedName("Events")
    private List<AllTrainingEvents> trainingEvents = null;

    public String getMonth() {
        return month;
    }

    public List<AllTrainingEvents> getTrainingEvents() {
        return trainingEvents;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTrainingEvents(List<AllTrainingEvents> trainingEvents) {
        this.trainingEvents = trainingEvents;
    }
}
