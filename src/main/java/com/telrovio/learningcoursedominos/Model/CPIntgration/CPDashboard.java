/*
 * Maps one JSON object onto fields through Gson's @SerializedName keys. The fields carry summary
 * counts for one cp, its image and a nested list of Modules objects, each of which in turn holds
 * SubModule and then LearningItem lists. Getters and setters only read and write their own field,
 * and no value is derived or checked here.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CPDashboard {

    /**
     * cpPercentage and progression_score are primitive ints, so a missing key leaves 0 rather than
     * null, and an absent value then looks the same as a real 0.
     */
    @SerializedName("cp_percentage")
    private int cpPercentage;
    @SerializedName("assigned_date")
    private String assignedDate;
    @SerializedName("progression_score")
    private int progression_score;
    /**
     * totalModules and completedModules are boxed and stay null when the key is absent, so
     * unboxing them, for example to show 2 of 5 completed, throws unless callers check for null
     * first.
     */
    @SerializedName("total_modules")
    private Integer totalModules;
    @SerializedName("completed_modules")
    private Integer completedModules;

    @SerializedName("cp_id")
    private String cpId;
    @SerializedName("current_cp")
    private String currentCp;

    @SerializedName("cp_image")
    private String cp_image;

    public String getCp_image() {
        return cp_image;
    }

    /**
     * Deserialized as a list of Modules, not the Module type that Final uses; a missing key leaves
     * it null, not empty.
     */
    @SerializedName("modules")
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
