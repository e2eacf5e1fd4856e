package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import b.g.c.z.b_2;

import java.util.List;

@SuppressWarnings("unused")
public class ParticipantProgressionDashboardResponse {
    @b_2("progression_score")
    private String progressionScore;
    @b_2("cp_id")
    private Integer cpId;
    @b_2("cp_percentage")
    private Integer cpPercentage;
    @b_2("assigned_date")
    private String assignedDate;
    @b_2("modules")
    private List<ParticipantProgressionDashboard> modules = null;
    @b_2("total_modules")
    private Integer totalModules;
    @b_2("completed_modules")
    private Integer completedModules;
    @b_2("current_cp")
    private String currentCp;

    public String getAssignedDate() {
        return assignedDate;
    }

    public Integer getCompletedModules() {
        return completedModules;
    }

    public Integer getCpId() {
        return cpId;
    }

    public Integer getCpPercentage() {
        return cpPercentage;
    }

    public String getCurrentCp() {
        return currentCp;
    }

    public List<ParticipantProgressionDashboard> getModules() {
        return modules;
    }

    public String getProgressionScore() {
        return progressionScore;
    }

    public Integer getTotalModules() {
        return totalModules;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCompletedModules(Integer completedModules) {
        this.completedModules = completedModules;
    }

    public void setCpId(Integer cpId) {
        this.cpId = cpId;
    }

    public void setCpPercentage(Integer cpPercentage) {
        this.cpPercentage = cpPercentage;
    }

    public void setCurrentCp(String currentCp) {
        this.currentCp = currentCp;
    }

    public void setModules(List<ParticipantProgressionDashboard> modules) {
        this.modules = modules;
    }

    public void setProgressionScore(String progressionScore) {
        this.progressionScore = progressionScore;
    }

    public void setTotalModules(Integer totalModules) {
        this.totalModules = totalModules;
    }
}
