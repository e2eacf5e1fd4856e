/*
 * Holds one dashboard record that Gson parses from JSON. Gson fills each private field from the
 * key named in its @SerializedName, and the getters and setters only read and write those fields,
 * with no checks or derived values. Numbers are boxed Integers, so a key that is missing or null
 * in the JSON leaves its field null, and unboxing it in caller code throws NullPointerException.
 * The modules list holds elements of the Modules type from the CPIntgration package rather than
 * this package's module classes.
 */
package com.telrovio.learningcoursedominos.Model.CPNew;

import com.google.gson.annotations.SerializedName;

import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;

import java.util.List;

public class CPDashboardNew {

    /**
     * Kept as the raw JSON string; no date parsing or format check happens in this class.
     */
    @SerializedName("assigned_date")
    private String assignedDate;
    @SerializedName("completed_modules")
    private Integer completedModules;
    @SerializedName("cp_id")
    private Integer cpId;
    @SerializedName("cp_image")
    private String cpImage;
    /**
     * Declared Integer, so Gson rejects a fractional value such as 42.5, or one above 2147483647,
     * and fails the whole parse instead of rounding.
     */
    @SerializedName("cp_percentage")
    private Integer cpPercentage;
    @SerializedName("current_cp")
    private String currentCp;
    @SerializedName("progression_score")
    private Integer progressionScore;
    @SerializedName("total_modules")
    private Integer totalModules;
    @SerializedName("ucp_id")
    private Integer ucpId;
    @SerializedName("user_name")
    private String userName;
    /**
     * The explicit null matches Java's default. When the key is absent the getter returns null
     * rather than an empty list, so callers must check before iterating.
     */
    @SerializedName("modules")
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

    /**
     * Stores the caller's list reference as is, with no copy, so later changes to that list show
     * through getModules.
     */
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
