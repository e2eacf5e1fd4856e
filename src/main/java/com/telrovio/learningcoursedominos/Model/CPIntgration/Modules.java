/*
 * Holds one module entry inside CPDashboard's module list as Gson reads it, with completion,
 * submission, lock, status, score and ordering data plus a nested SubModule list. It overlaps
 * Module but is a separate class, with fewer fields and primitive ints for id and order.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modules {

    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_submission_allowed")
    private Boolean is_submission_allowed;


    public Boolean getIs_submission_allowed() {
        return is_submission_allowed;
    }

    public void setIs_submission_allowed(Boolean is_submission_allowed) {
        this.is_submission_allowed = is_submission_allowed;
    }

    private Boolean is_submitted;
    public Boolean getIs_submitted() {
        return is_submitted;
    }

    public void setIs_submitted(Boolean is_submitted) {
        this.is_submitted = is_submitted;
    }

    @SerializedName("lock")
    private String lock;
    /**
     * moduleId and moduleOrder are primitive ints, so an absent key yields 0 rather than null, and
     * a module with order 0 looks the same as one with no order.
     */
    @SerializedName("module_id")
    private int moduleId;
    @SerializedName("module_name")
    private String moduleName;
    @SerializedName("module_order")
    private int moduleOrder;
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;

    /**
     * getCompleted/setCompleted and getIsCompleted/setIsCompleted read and write the same
     * isCompleted field, so each pair sees the other's changes.
     */
    public Boolean getCompleted() {
        return isCompleted;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModuleOrder() {
        return moduleOrder;
    }

    public void setModuleOrder(int moduleOrder) {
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

    /**
     * subModules, submissionDoneBy and approvalBy have getters but no setters, so only Gson
     * deserialization or reflection fills them.
     */
    @SerializedName("sub_modules")
    private List<SubModule> subModules;
    @SerializedName("submission_done_by")
    private String submissionDoneBy;
    @SerializedName("approval_by")
    private String approvalBy;

    public List<SubModule> getSubModules() {
        return subModules;
    }

    public String getSubmissionDoneBy() {
        return submissionDoneBy;
    }

    public String getApprovalBy() {
        return approvalBy;
    }
}
