/*
 * A read-only notification that only Gson fills, since it has no setters. It has four text fields
 * and a nested NotificationData object.
 */
package com.telrovio.learningcoursedominos.Model.Notification;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    /**
     * The created_at value is kept as the raw string, with no parsing into a date.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * This stays null when the reply has no "data" key, so callers must check it first.
     */
    @SerializedName("data")
    private NotificationData data;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public NotificationData getData() {
        return data;
    }
}
