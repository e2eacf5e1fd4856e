package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body carrying the user ids sent as "users".
 */

public class AddParticipantPostUsers {

    @SerializedName("users")
    private List<Integer> ages;

    public AddParticipantPostUsers(List<Integer> ages) {
        this.ages = ages;
    }
}
