/*
 * Pairs a total_records count with a trainings list of TrainingListDetail elements, both filled by
 * Gson.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalTrainingListResponse {

    /**
     * A primitive int, unlike the boxed fields elsewhere: a missing total_records key leaves it at
     * 0, so zero cannot be told apart from absent. It is decoded independently of the trainings
     * list's size.
     */
    @SerializedName("total_records")
    private int totalRecords;

    /**
     * This is null, not empty, when "trainings" is missing, and the getter returns the stored list
     * itself.
     */
    @SerializedName("trainings")
    private List<TrainingListDetail> trainings = null;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<TrainingListDetail> getTrainings() {
        return trainings;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTrainings(List<TrainingListDetail> trainings) {
        this.trainings = trainings;
    }
}
