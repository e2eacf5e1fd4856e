/*
 * Wraps a page of NewLearning entries together with the total record count, as Gson binds them
 * from the "learnings" and "total_records" keys.
 */
package com.telrovio.learningcoursedominos.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class LearningMainResponse {
    @SerializedName("total_records")
    private Integer totalRecords;
    /**
     * Stays null if the "learnings" key is missing, so check it before iterating.
     */
    @SerializedName("learnings")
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
