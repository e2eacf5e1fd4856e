/*
 * A training summary mapped by Gson from seven JSON keys. The date, the times and the status are
 * all kept as plain strings. Nothing here parses or checks them, so their format is whatever the
 * server sends. The setters let code fill or change an item without JSON.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

public class TrainingDashboard {

    /**
     * A missing "id" leaves this null, and unboxing it to int would then throw.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("training_type")
    private String trainingType;
    /**
     * The start date, start time and end time are separate strings. Callers must combine them
     * before any comparison or sorting.
     */
    @SerializedName("training_start_date")
    private String trainingStartDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * The status is free text with no enum check. Compare it against the server's own values.
     */
    @SerializedName("status")
    private String status;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getTrainingStartDate() {
        return trainingStartDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setTrainingStartDate(String trainingStartDate) {
        this.trainingStartDate = trainingStartDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
