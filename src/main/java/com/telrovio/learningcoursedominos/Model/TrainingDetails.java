package com.telrovio.learningcoursedominos.Model;

/** One training as the earlier calendar screen lists it (a local item, not read from JSON). */
public class TrainingDetails {
    public String type, title, date, timeRange, description, trainer, score, status;

    public TrainingDetails(String type, String title, String date, String timeRange, String description,
                           String trainer, String score, String status) {
        this.type = type;
        this.title = title;
        this.date = date;
        this.timeRange = timeRange;
        this.description = description;
        this.trainer = trainer;
        this.score = score;
        this.status = status;
    }
}
