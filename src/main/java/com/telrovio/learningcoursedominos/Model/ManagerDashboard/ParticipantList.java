package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import b.g.c.z.b_2;

@SuppressWarnings("unused")
public class ParticipantList {
    @b_2("name")
    private String name;
    @b_2("employee_id")
    private String employeeId;
    @b_2("is_active")
    private Boolean isActive;
    @b_2("cp_id")
    private Integer cpId;
    @b_2("id")
    private String id;
    @b_2("user_id")
    private Integer userId;
    @b_2("current_ucp_id")
    private Integer currentUcpId;
    @b_2("cp_percentage")
    private Integer cpPercentage;
    @b_2("job_role")
    private String jobRole;
    @b_2("profile_img_small")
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
