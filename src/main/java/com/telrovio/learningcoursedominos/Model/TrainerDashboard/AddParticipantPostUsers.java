package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body carrying the user ids sent as "users".
 */

public class AddParticipantPostUsers {

    @SerializedName("users")
    private List<Integer> users;

    public AddParticipantPostUsers(List<Integer> users) {
        this.users = users;
    }
}
