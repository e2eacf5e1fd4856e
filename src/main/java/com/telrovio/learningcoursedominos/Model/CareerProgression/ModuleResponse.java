/*
 * Holds one module in the parsed tree. Gson fills it from the annotated keys and turns the
 * sub_modules array into SubmoduleResponse records. The counters are primitive ints, while the
 * flags and ids are wrappers, so a missing counter reads as 0 but a missing flag or id reads as
 * null. The accessors only read and write fields.
 */
package com.telrovio.learningcoursedominos.Model.CareerProgression;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleResponse {

    /**
     * This is a primitive int, so when the key is absent or its value is null Gson leaves the
     * default 0. A module with no data looks the same as one with zero failures, and
     * getFailed_count can never return null.
     */
    @SerializedName("failed_count")
    private int failed_count;
    /**
     * This Boolean wrapper is null when the key is absent, so writing if (getIsCompleted()) throws
     * NullPointerException on unboxing.
     */
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_linear")
    private Boolean isLinear;
    @SerializedName("is_show_score_to_user")
    private Boolean isShowScoreToUser;
    @SerializedName("is_submission_allowed")
    private Boolean isSubmissionAllowed;
    @SerializedName("lock")
    private String lock;
    @SerializedName("module_id")
    private Integer moduleId;
    @SerializedName("module_name")
    private String moduleName;
    @SerializedName("module_order")
    private Integer moduleOrder;
    @SerializedName("passed_count")
    private int passed_count;
    /**
     * Here score is a String, while the sub-module records use Object for it, so moving values
     * between levels needs a conversion.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;
    /**
     * This is null, not empty, when the key is absent. getSubModules returns this same list, so
     * changes made through it are shared with this object.
     */
    @SerializedName("sub_modules")
    private List<SubmoduleResponse> subModules = null;
    @SerializedName("submission_done_by")
    private String submission_done_by;
    /**
     * This counter also defaults to zero. When total_items is 0, any ratio such as passed_count
     * divided by total_items must guard the zero, because int division by 0 throws
     * ArithmeticException.
     */
    @SerializedName("total_items")
    private int total_items;
    @SerializedName("unattempted_checklist_count")
    private int unattempted_checklist_count;

    public int getFailed_count() {
        return failed_count;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public Boolean getIsLinear() {
        return isLinear;
    }

    public Boolean getIsShowScoreToUser() {
        return isShowScoreToUser;
    }

    public Boolean getIsSubmissionAllowed() {
        return isSubmissionAllowed;
    }

    public String getLock() {
        return lock;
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

    public int getPassed_count() {
        return passed_count;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public List<SubmoduleResponse> getSubModules() {
        return subModules;
    }

    public String getSubmission_done_by() {
        return submission_done_by;
    }

    public int getTotal_items() {
        return total_items;
    }

    public int getUnattempted_checklist_count() {
        return unattempted_checklist_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsLinear(Boolean isLinear) {
        this.isLinear = isLinear;
    }

    public void setIsShowScoreToUser(Boolean isShowScoreToUser) {
        this.isShowScoreToUser = isShowScoreToUser;
    }

    public void setIsSubmissionAllowed(Boolean isSubmissionAllowed) {
        this.isSubmissionAllowed = isSubmissionAllowed;
    }

    public void setLock(String lock) {
        this.lock = lock;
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

    public void setPassed_count(int passed_count) {
        this.passed_count = passed_count;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubModules(List<SubmoduleResponse> subModules) {
        this.subModules = subModules;
    }

    public void setSubmission_done_by(String submission_done_by) {
        this.submission_done_by = submission_done_by;
    }

    public void setTotal_items(int total_items) {
        this.total_items = total_items;
    }

    public void setUnattempted_checklist_count(int unattempted_checklist_count) {
        this.unattempted_checklist_count = unattempted_checklist_count;
    }
}
