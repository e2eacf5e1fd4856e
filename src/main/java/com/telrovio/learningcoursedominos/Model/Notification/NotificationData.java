/*
 * Maps a single JSON key, user_career_progression_module_id, onto an Integer through Gson. The
 * getter returns null when the key is absent or null, so unboxing needs a check first.
 */
package com.telrovio.learningcoursedominos.Model.Notification;

import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("user_career_progression_module_id")
    private Integer userCareerProgressionModuleId;

    public Integer getUserCareerProgressionModuleId() {
        return userCareerProgressionModuleId;
    }

    public void setUserCareerProgressionModuleId(Integer userCareerProgressionModuleId) {
        this.userCareerProgressionModuleId = userCareerProgressionModuleId;
    }

}
