/*
 * Wraps a page of ParticipantList rows found under "data" together with "total_records", as Gson
 * binds them from JSON.
 */
package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ParticipantListResponse {
    @SerializedName("total_records")
    private Integer totalRecords;
    /**
     * Null when the "data" key is absent. The list size and totalRecords are separate values, and
     * nothing here keeps them equal.
     */
    @SerializedName("data")
    private List<ParticipantList> data = null;

    public List<ParticipantList> getData() {
        return data;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setData(List<ParticipantList> data) {
        this.data = data;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
