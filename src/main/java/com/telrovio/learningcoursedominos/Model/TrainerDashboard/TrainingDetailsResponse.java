/*
 * Wraps a training-list reply: Gson puts the trainings_count number and the data array of
 * TrainingDetails into the two fields.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingDetailsResponse {

    /**
     * trainings_count is decoded on its own and is not derived from data, so it need not equal
     * data.size().
     */
    @SerializedName("trainings_count")
    private Integer trainingsCount;

    @SerializedName("data")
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
