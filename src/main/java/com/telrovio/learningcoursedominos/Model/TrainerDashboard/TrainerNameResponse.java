/*
 * Holds one user record parsed by Gson: identity fields, a job role, an image link, an active flag
 * and the cp_ progress fields. It keeps two ids, id and user_id, both Integer and independent of
 * each other, while employee_id is a String. Every field is boxed or a reference, so any key
 * missing from the JSON reads back as null.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class TrainerNameResponse {
    /**
     * Typed as Object, so a JSON number like 12 arrives as the Double 12.0 and a JSON string as
     * String. Check the type before casting, because a cast to Integer throws ClassCastException.
     */
    @SerializedName("cp_id")
    private Object cpId;
    @SerializedName("cp_name")
    private String cpName;
    /**
     * As an Integer, a JSON value like 62.5 fails the whole Gson parse. Nothing here limits the
     * value to the range 0 to 100.
     */
    @SerializedName("cp_percentage")
    private Integer cpPercentage;
    @SerializedName("current_step_name")
    private String currentStepName;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("id")
    private Integer id;
    /**
     * Null when the key is absent; Boolean.TRUE.equals(getIsActive()) treats that case as
     * inactive.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("job_role")
    private String jobRole;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_img_small")
    private String profileImgSmall;
    @SerializedName("user_id")
    private Integer userId;

    public Object getCpId() {
        return cpId;
    }

    public String getCpName() {
        return cpName;
    }

    public Integer getCpPercentage() {
        return cpPercentage;
    }

    public String getCurrentStepName() {
        return currentStepName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public Integer getId() {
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

    public void setCpId(Object cpId) {
        this.cpId = cpId;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setCpPercentage(Integer cpPercentage) {
        this.cpPercentage = cpPercentage;
    }

    public void setCurrentStepName(String currentStepName) {
        this.currentStepName = currentStepName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(Integer id) {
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
