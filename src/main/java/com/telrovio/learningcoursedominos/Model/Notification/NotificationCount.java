/*
 * Holds a Gson-parsed reply with a message and an unread_count. Both are boxed, so either one
 * reads back as null when its key is missing from the JSON, and the count must be checked before
 * unboxing.
 */
package com.telrovio.learningcoursedominos.Model.Notification;

import com.google.gson.annotations.SerializedName;

public class NotificationCount {

    @SerializedName("message")
    private String message;
    @SerializedName("unread_count")
    private Integer unread_count;

    public String getMessage() {
        return message;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }
}
