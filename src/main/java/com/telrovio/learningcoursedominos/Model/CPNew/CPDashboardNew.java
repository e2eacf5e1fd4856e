package com.telrovio.learningcoursedominos.Model.CPNew;

import b.g.c.z.b_2;

import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;

import java.util.List;

public class CPDashboardNew {

    @b_2("assigned_date")
    private String assignedDate;
    @b_2("completed_modules")
    private Integer completedModules;
    @b_2("cp_id")
    private Integer cpId;
    @b_2("cp_image")
    private String cpImage;
    @b_2("cp_percentage")
    private Integer cpPercentage;
    @b_2("current_cp")
    private String currentCp;
    @b_2("progression_score")
    private Integer progressionScore;
    @b_2("total_modules")
    private Integer totalModules;
    @b_2("ucp_id")
    private Integer ucpId;
    @b_2("user_name")
    private String userName;
    @b_2("modules")
    private List<Modules> modules = null;

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public Integer getCompletedModules() {
        return completedModules;
    }

    public void setCompletedModules(Integer completedModules) {
        this.completedModules = completedModules;
    }

    public Integer getCpId() {
        return cpId;
    }

    public void setCpId(Integer cpId) {
        this.cpId = cpId;
    }

    public String getCpImage() {
        return cpImage;
    }

    public void setCpImage(String cpImage) {
        this.cpImage = cpImage;
    }

    public Integer getCpPercentage() {
        return cpPercentage;
    }

    public void setCpPercentage(Integer cpPercentage) {
        this.cpPercentage = cpPercentage;
    }

    public String getCurrentCp() {
        return currentCp;
    }

    public void setCurrentCp(String currentCp) {
        this.currentCp = currentCp;
    }

    public List<Modules> getModules() {
        return modules;
    }

    public void setModules(List<Modules> modules) {
        this.modules = modules;
    }

    public Integer getProgressionScore() {
        return progressionScore;
    }

    public void setProgressionScore(Integer progressionScore) {
        this.progressionScore = progressionScore;
    }

    public Integer getTotalModules() {
        return totalModules;
    }

    public void setTotalModules(Integer totalModules) {
        this.totalModules = totalModules;
    }

    public Integer getUcpId() {
        return ucpId;
    }

    public void setUcpId(Integer ucpId) {
        this.ucpId = ucpId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
