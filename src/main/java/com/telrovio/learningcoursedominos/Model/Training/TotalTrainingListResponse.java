package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

import java.util.List;

public class TotalTrainingListResponse {

    @b_2("total_records")
    private int totalRecords;

    @b_2("trainings")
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
