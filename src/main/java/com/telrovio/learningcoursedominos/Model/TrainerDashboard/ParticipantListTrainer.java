/*
 * A read-only record that only Gson fills. TotalParticipantResponse inherits all five fields and
 * their getters, so both answers share this mapping.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

/**
 * One member of staff who may be added to a training.
 */
public class ParticipantListTrainer {

    /**
     * The numeric id is a separate value from the string employeeId. Do not use one in place of
     * the other.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("job_role")
    private String jobRole;
    @SerializedName("store")
    private String store;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getJobRole() {
        return jobRole;
    }

    public String getStore() {
        return store;
    }
}
