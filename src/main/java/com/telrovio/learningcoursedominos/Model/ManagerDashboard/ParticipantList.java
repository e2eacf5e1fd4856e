/*
 * Describes one participant row as Gson binds it from JSON, covering identity, job role, image
 * path and progression numbers. ParticipantListResponse holds a list of these rows under "data",
 * and the accessors only read and write fields.
 */
package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ParticipantList {
    @SerializedName("name")
    private String name;
    /**
     * Held as text, so a value sent as a JSON string keeps its exact characters, leading zeros
     * included.
     */
    @SerializedName("employee_id")
    private String employeeId;
    /**
     * A boxed Boolean that is null when the key is absent, so unboxing it in a condition then
     * throws NullPointerException.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("cp_id")
    private Integer cpId;
    /**
     * "id" arrives as a String while "user_id" is an Integer, so the two identifiers cannot be
     * compared without converting one.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("current_ucp_id")
    private Integer currentUcpId;
    /**
     * Integer, so a fractional JSON value such as 55.5 makes Gson throw, and a missing key yields
     * null rather than 0.
     */
    @SerializedName("cp_percentage")
    private Integer cpPercentage;
    @SerializedName("job_role")
    private String jobRole;
    /**
     * Stored as the raw string from JSON, and nothing here resolves or checks it.
     */
    @SerializedName("profile_img_small")
    private String profileImgSmall;


    public Integer getCpId() {
        return cpId;
    }

    public Integer getCpPercentage() {
        return cpPercentage;
    }

    public Integer getCurrentUcpId() {
        return currentUcpId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getJobRole() {
        return jobRole;
    }

    public String getName() {
        return name;
    }

    public String getProfileImgSmall() {
        return profileImgSmall;
    }

    public Integer getUserId() {
        return userId;
    }


    public void setCpId(Integer cpId) {
        this.cpId = cpId;
    }

    public void setCpPercentage(Integer cpPercentage) {
        this.cpPercentage = cpPercentage;
    }

    public void setCurrentUcpId(Integer currentUcpId) {
        this.currentUcpId = currentUcpId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setJobRole(String jobRole) {
        this.jobRole = jobRole;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImgSmall(String profileImgSmall) {
        this.profileImgSmall = profileImgSmall;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
