/*
 * Describes one module within a participant's progression, as Gson binds it from JSON. Each
 * instance is one element of the "modules" list in ParticipantProgressionDashboardResponse, and
 * fields are read and written only through plain accessors.
 */
package com.telrovio.learningcoursedominos.Model.ManagerDashboard;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ParticipantProgressionDashboard {
    @SerializedName("status")
    private String status;
    /**
     * A boxed Integer that nothing here sorts by, so callers who need modules in order must sort
     * on it themselves.
     */
    @SerializedName("module_order")
    private Integer moduleOrder;
    /**
     * The score is kept as a string, not a number, so arithmetic on it needs parsing first.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("module_name")
    private String moduleName;
    /**
     * Both Boolean flags are boxed and null when their keys are absent, so unboxing them in a
     * condition then throws NullPointerException.
     */
    @SerializedName("is_linear")
    private Boolean isLinear;
    @SerializedName("is_show_score_to_user")
    private Boolean isShowScoreToUser;
    @SerializedName("module_id")
    private Integer moduleId;

    public Boolean getIsLinear() {
        return isLinear;
    }

    public Boolean getIsShowScoreToUser() {
        return isShowScoreToUser;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getModuleOrder() {
        return moduleOrder;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public void setIsLinear(Boolean isLinear) {
        this.isLinear = isLinear;
    }

    public void setIsShowScoreToUser(Boolean isShowScoreToUser) {
        this.isShowScoreToUser = isShowScoreToUser;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleOrder(Integer moduleOrder) {
        this.moduleOrder = moduleOrder;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
