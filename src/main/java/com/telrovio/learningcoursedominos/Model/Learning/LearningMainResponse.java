package com.telrovio.learningcoursedominos.Model.Learning;

import b.g.c.z.b_2;

import java.util.List;

@SuppressWarnings("unused")
public class LearningMainResponse {
    @b_2("total_records")
    private Integer totalRecords;
    @b_2("learnings")
    private List<NewLearning> learnings = null;

    public List<NewLearning> getLearnings() {
        return learnings;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setLearnings(List<NewLearning> learnings) {
        this.learnings = learnings;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
