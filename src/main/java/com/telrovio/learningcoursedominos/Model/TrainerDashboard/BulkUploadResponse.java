package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to a bulk upload: how many participants were added, and the employee ids the server does not know.
 */
public class BulkUploadResponse {

    @SerializedName("added_count")
    private Integer addedCount;
    @SerializedName("unknown_ids")
    private List<String> unknownIds;

    public Integer getAddedCount() {
        return addedCount;
    }

    public List<String> getUnknownIds() {
        return unknownIds;
    }
}
