package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import b.g.c.z.b_2;

import java.util.List;

public class TrainingDetailsResponse {

    @b_2("trainings_count")
    private Integer trainingsCount;

    @b_2("data")
    private List<TrainingDetails> data = null;

    public List<TrainingDetails> getData() {
        return data;
    }

    public Integer getTrainingsCount() {
        return trainingsCount;
    }

    public void setData(List<TrainingDetails> data) {
        this.data = data;
    }

    public void setTrainingsCount(Integer trainingsCount) {
        this.trainingsCount = trainingsCount;
    }
}
