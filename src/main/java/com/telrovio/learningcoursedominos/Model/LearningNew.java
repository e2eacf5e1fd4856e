/*
 * Holds one learning item, mixing server keys of different styles. Id, Name and PercentageComplete
 * are capitalised keys, litmos_key_url is snake_case, and the unannotated fields rely on Gson's
 * naming for their keys.
 */
package com.telrovio.learningcoursedominos.Model;

import com.google.gson.annotations.SerializedName;

import com.telrovio.learningcoursedominos.Model.Learning.Course;

public class LearningNew {
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String title;
    @SerializedName("litmos_key_url")
    private String litmos_url;
    /**
     * PercentageComplete fills comp_percent, not the percentage field below. These are two
     * independent strings, and the parser never copies one into the other.
     */
    @SerializedName("PercentageComplete")
    private String comp_percent;
    /**
     * These fields have no annotation, so Gson matches them by their exact Java names under its
     * default naming policy.
     */
    private String assignedOn;
    private String accessTillDate;
    private String percentage;
    /**
     * The primitive boolean reads false when the key is missing, which cannot be told apart from
     * an explicit false.
     */
    private boolean allowAccess;
    /**
     * This is a nested object that is left null when absent.
     */
    private Course course;
    private String status;

    public String getAccessTillDate() {
        return accessTillDate;
    }

    public String getAssignedOn() {
        return assignedOn;
    }

    public String getComp_percent() {
        return comp_percent;
    }

    public Course getCourse() {
        return course;
    }

    public String getId() {
        return id;
    }

    public String getLitmos_url() {
        return litmos_url;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowAccess() {
        return allowAccess;
    }

    public void setAccessTillDate(String accessTillDate) {
        this.accessTillDate = accessTillDate;
    }

    public void setAllowAccess(boolean allowAccess) {
        this.allowAccess = allowAccess;
    }

    public void setAssignedOn(String assignedOn) {
        this.assignedOn = assignedOn;
    }

    public void setComp_percent(String comp_percent) {
        this.comp_percent = comp_percent;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLitmos_url(String litmos_url) {
        this.litmos_url = litmos_url;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
