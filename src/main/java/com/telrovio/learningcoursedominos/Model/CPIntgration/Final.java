/*
 * Receives one JSON object through Gson. It pairs summary values for an assignment, such as its
 * title, status, percentage score and participant count, with a list of Module objects that nest
 * SubModule and then LearningItem lists. Every member is a plain accessor, and nothing is
 * computed, so each value is exactly what the JSON supplied.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Final {

    /**
     * Typed as List<Module>, whose objects carry per-module counts such as failedCount and
     * passedCount that the Modules class used by CPDashboard lacks; a missing key leaves it null.
     */
    @SerializedName("modules")
    private List<Module> modules = null;
    @SerializedName("assigned_date")
    private String assignedDate;

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    /**
     * The field is declared after its accessors, but Java field order does not matter to Gson,
     * which binds it by the cover_photo key.
     */
    @SerializedName("cover_photo")
    private String coverPhoto;
    @SerializedName("cp_current_level")
    private String cpCurrentLevel;
    /**
     * id, participantsCount and percentageScore are boxed Integers, so each is null when its key
     * is missing or JSON null; check before unboxing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("participants_count")
    private Integer participantsCount;
    @SerializedName("percentage_score")
    private Integer percentageScore;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("user_name")
    private String userName;

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getCpCurrentLevel() {
        return cpCurrentLevel;
    }

    public void setCpCurrentLevel(String cpCurrentLevel) {
        this.cpCurrentLevel = cpCurrentLevel;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public Integer getPercentageScore() {
        return percentageScore;
    }

    public void setPercentageScore(Integer percentageScore) {
        this.percentageScore = percentageScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
