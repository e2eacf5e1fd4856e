package com.telrovio.learningcoursedominos.Model.Notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of getNotifications: the user's notifications under "data". */
public class Notification_Response {

    @SerializedName("data")
    private List<Notification> data;

    public List<Notification> getData() {
        return data;
    }
}
