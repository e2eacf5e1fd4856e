package com.telrovio.learningcoursedominos.Model.CPIntgration;

import b.g.c.z.b_2;

import java.util.List;

public class CPDashboard {

    @b_2("cp_percentage")
    private int cpPercentage;
    @b_2("assigned_date")
    private String assignedDate;
    @b_2("progression_score")
    private int progression_score;
    @b_2("total_modules")
    private Integer totalModules;
    @b_2("completed_modules")
    private Integer completedModules;

    @b_2("cp_id")
    private String cpId;
    @b_2("current_cp")
    private String currentCp;

    @b_2("cp_image")
    private String cp_image;

    public String getCp_image() {
        return cp_image;
    }

    @b_2("modules")
    private List<Modules> modules = null;

    public String getAssignedDate() {
        return assignedDate;
    }

    public Integer getCompletedModules() {
        return completedModules;
    }

    public String getCpId() {
        return cpId;
    }

    public int getCpPercentage() {
        return cpPercentage;
    }

    public String getCurrentCp() {
        return currentCp;
    }

    public List<Modules> getModules() {
        return modules;
    }

    public int getProgression_score() {
        return progression_score;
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

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setCpPercentage(int cpPercentage) {
        this.cpPercentage = cpPercentage;
    }

    public void setCp_image(String cp_image) {
        this.cp_image = cp_image;
    }

    public void setCurrentCp(String currentCp) {
        this.currentCp = currentCp;
    }

    public void setModules(List<Modules> modules) {
        this.modules = modules;
    }

    public void setProgression_score(int progression_score) {
        this.progression_score = progression_score;
    }

    public void setTotalModules(Integer totalModules) {
        this.totalModules = totalModules;
    }
}
