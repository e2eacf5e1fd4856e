/*
 * Maps a job role entry from JSON through Gson: an Integer id, a job_role_name string and a
 * Boolean status. All three are boxed, so a missing key reads back as null, and using status
 * directly in an if statement throws NullPointerException.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class JobRoleResponse {

    @SerializedName("id")
    private Integer id;
    @SerializedName("job_role_name")
    private String jobRoleName;
    @SerializedName("status")
    private Boolean status;

    public Integer getId() {
        return id;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
