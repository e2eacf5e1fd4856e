package com.telrovio.learningcoursedominos.Model.Learning;

import b.g.c.z.b_2;

@SuppressWarnings("unused")
public class Learning {
    @b_2("assigned_on")
    private String assignedOn;
    @b_2("status")
    private String status;
    @b_2("course")
    private Course course;
    @b_2("percentage")
    private Integer percentage;
    @b_2("access_till_date")
    private String accessTillDate;
    @b_2("allow_access")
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
