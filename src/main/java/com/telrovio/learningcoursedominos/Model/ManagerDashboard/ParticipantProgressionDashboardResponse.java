/*
 * Holds a participant's progression summary as Gson binds it from JSON: the score, the percentage,
 * the assigned date and the module list, where each entry is a ParticipantProgressionDashboard.
 * The counts are read straight from the payload and are not derived from the list.
 */
package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ParticipantProgressionDashboardResponse {
    /**
     * Held as a String, like the score of each module.
     */
    @SerializedName("progression_score")
    private String progressionScore;
    @SerializedName("cp_id")
    private Integer cpId;
    /**
     * Integer, so a fractional value makes deserialization throw and a missing key gives null.
     */
    @SerializedName("cp_percentage")
    private Integer cpPercentage;
    @SerializedName("assigned_date")
    private String assignedDate;
    /**
     * Stays null when the "modules" key is absent, and its size is not checked against
     * totalModules.
     */
    @SerializedName("modules")
    private List<ParticipantProgressionDashboard> modules = null;
    /**
     * Both counts come from the JSON as sent, and either may be null. Compute a ratio such as 3 of
     * 8 = 37.5% only after null checks and with a nonzero total.
     */
    @SerializedName("total_modules")
    private Integer totalModules;
    @SerializedName("completed_modules")
    private Integer completedModules;
    @SerializedName("current_cp")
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
