package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import b.g.c.z.b_2;

import java.util.List;

@SuppressWarnings("unused")
public class ParticipantListResponse {
    @b_2("total_records")
    private Integer totalRecords;
    @b_2("data")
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
