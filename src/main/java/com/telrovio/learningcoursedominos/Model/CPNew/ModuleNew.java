/*
 * Short module record used in the current-CP list of CPListResponse. Gson maps it with the same
 * JSON keys as the matching fields of NewModule, but it has no attempts, counts or sub-modules.
 * Accessors only read and write the fields, with no checks.
 */
package com.telrovio.learningcoursedominos.Model.CPNew;

import com.google.gson.annotations.SerializedName;

public class ModuleNew {

    @SerializedName("is_linear")
    private Boolean isLinear;
    @SerializedName("is_show_score_to_user")
    private Boolean isShowScoreToUser;
    @SerializedName("lock")
    private String lock;
    @SerializedName("module_id")
    private Integer moduleId;
    @SerializedName("module_name")
    private String moduleName;
    /**
     * Order value from the JSON. Gson keeps list elements in the order the JSON array gave them,
     * and nothing here sorts them by this number.
     */
    @SerializedName("module_order")
    private Integer moduleOrder;
    /**
     * Text, not a number, so parse it in caller code before any arithmetic.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;

    public Boolean getIsLinear() {
        return isLinear;
    }

    public void setIsLinear(Boolean isLinear) {
        this.isLinear = isLinear;
    }

    public Boolean getIsShowScoreToUser() {
        return isShowScoreToUser;
    }

    public void setIsShowScoreToUser(Boolean isShowScoreToUser) {
        this.isShowScoreToUser = isShowScoreToUser;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Integer getModuleOrder() {
        return moduleOrder;
    }

    public void setModuleOrder(Integer moduleOrder) {
        this.moduleOrder = moduleOrder;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
