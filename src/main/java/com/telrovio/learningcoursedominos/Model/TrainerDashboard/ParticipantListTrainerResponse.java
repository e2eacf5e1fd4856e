/*
 * Holds a count and a data list of ParticipantListTrainer entries from JSON. The count is read
 * separately from the list, so it need not equal data.size(). data is null when its key is absent.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParticipantListTrainerResponse {
    @SerializedName("count")
    private Integer count;
    @SerializedName("data")
    private List<ParticipantListTrainer> data;

    public Integer getCount() {
        return count;
    }

    public List<ParticipantListTrainer> getData() {
        return data;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setData(List<ParticipantListTrainer> data) {
        this.data = data;
    }
}
