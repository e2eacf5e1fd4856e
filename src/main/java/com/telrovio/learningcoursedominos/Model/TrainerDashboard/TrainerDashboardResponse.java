/*
 * Wraps the data key's array as a list of TrainerDashboardData entries. The list is null when the
 * key is missing, so check it before looping.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainerDashboardResponse {

    @SerializedName("data")
    private List<TrainerDashboardData> data = null;

    public List<TrainerDashboardData> getData() {
        return data;
    }

    public void setData(List<TrainerDashboardData> data) {
        this.data = data;
    }
}
