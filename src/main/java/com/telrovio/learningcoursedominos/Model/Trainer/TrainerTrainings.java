/*
 * Keeps five strings describing a training: status, title, date, time and meeting. The single
 * constructor sets all five, and each one can be replaced later by its setter. Date and time stay
 * plain strings, so whatever format the caller supplies is kept unparsed, and no field is checked
 * for null.
 */
package com.telrovio.learningcoursedominos.Model.Trainer;

public class TrainerTrainings {

    private String trainingStatus, title, date, time, meeting;

    /**
     * The argument order is trainingStatus, title, date, time, meeting. All five are String, so
     * swapping two still compiles and quietly stores values in the wrong fields.
     */
    public TrainerTrainings(String trainingStatus, String title, String date, String time, String meeting) {
        this.trainingStatus = trainingStatus;
        this.title = title;
        this.date = date;
        this.time = time;
        this.meeting = meeting;
    }

    public String getDate() {
        return date;
    }

    public String getMeeting() {
        return meeting;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainingStatus() {
        return trainingStatus;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMeeting(String meeting) {
        this.meeting = meeting;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainingStatus(String trainingStatus) {
        this.trainingStatus = trainingStatus;
    }
}
