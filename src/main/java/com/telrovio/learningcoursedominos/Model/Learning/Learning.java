/*
 * Pairs one assigned course with that assignment's status, progress and access dates, as Gson
 * binds them from JSON, with the nested "course" object becoming a Course. No logic runs beyond
 * field access.
 */
package com.telrovio.learningcoursedominos.Model.Learning;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Learning {
    /**
     * The dates stay as the raw strings from JSON, with no parsing or format check here.
     */
    @SerializedName("assigned_on")
    private String assignedOn;
    @SerializedName("status")
    private String status;
    @SerializedName("course")
    private Course course;
    /**
     * Integer, so a value like 62.5 makes deserialization throw, and a missing key gives null
     * rather than 0.
     */
    @SerializedName("percentage")
    private Integer percentage;
    @SerializedName("access_till_date")
    private String accessTillDate;
    @SerializedName("allow_access")
    private Boolean allowAccess;


    public String getAccessTillDate() {
        return accessTillDate;
    }

    public Boolean getAllowAccess() {
        return allowAccess;
    }

    public String getAssignedOn() {
        return assignedOn;
    }

    public Course getCourse() {
        return course;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }

    public void setAccessTillDate(String accessTillDate) {
        this.accessTillDate = accessTillDate;
    }

    public void setAllowAccess(Boolean allowAccess) {
        this.allowAccess = allowAccess;
    }

    public void setAssignedOn(String assignedOn) {
        this.assignedOn = assignedOn;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
