package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

import java.util.List;

public class AllTrainingResponse{

    @b_2("Month")
    private String month;

    @b_2("Events")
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
