/*
 * Describes one module inside Final's module list as Gson reads it. It covers identity and order,
 * lock and status strings, completion and linear-progress flags, attempt and reattempt settings,
 * submission and approval fields, pass and fail counts, and a nested list of SubModule objects.
 * Fields and accessors are interleaved throughout the class, but each getter and setter only reads
 * or writes its own field, with no derived values or checks.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module {

    /**
     * Every flag here is a boxed Boolean that is null when its key is missing;
     * Boolean.TRUE.equals(flag) avoids an unboxing NullPointerException.
     */
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_linear")
    private Boolean isLinear;
    @SerializedName("is_show_score_to_user")
    private Boolean isShowScoreToUser;
    /**
     * lock and status are free-form Strings, and nothing in this class restricts their values.
     */
    @SerializedName("lock")
    private String lock;
    @SerializedName("module_id")
    private Integer moduleId;
    @SerializedName("module_name")
    private String moduleName;



    /**
     * Because moduleOrder is boxed, it is null when absent, and any comparator ordering modules by
     * it has to handle that case.
     */
    @SerializedName("module_order")
    private Integer moduleOrder;



    /**
     * days_remaining stays null when the key is absent, which is distinct from a real 0 days.
     */
    @SerializedName("days_remaining")
    private Integer days_remaining;

    public Integer getDays_remaining() {
        return days_remaining;
    }

    public void setDays_remaining(Integer days_remaining) {
        this.days_remaining = days_remaining;
    }

    /**
     * score is a String here, while SubModule stores its score as an Integer, so the two levels do
     * not share a numeric type.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;
    /**
     * Nested SubModule objects, each carrying its own learning_items list; this is null rather
     * than empty when the key is absent.
     */
    @SerializedName("sub_modules")
    private List<SubModule> subModules = null;

    /**
     * total_number_of_attempts and allow_reattempt (declared below) arrive as separate keys. This
     * class does not combine them, so any attempt-limit check belongs to callers.
     */
    @SerializedName("total_number_of_attempts")
    private  Integer total_number_of_attempts;


    public Integer getTotal_number_of_attempts() {
        return total_number_of_attempts;
    }

    public void setTotal_number_of_attempts(Integer total_number_of_attempts) {
        this.total_number_of_attempts = total_number_of_attempts;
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

    @SerializedName("allow_reattempt")
    private  Boolean allow_reattempt;

    public Boolean getAllow_reattempt() {
        return allow_reattempt;
    }

    public void setAllow_reattempt(Boolean allow_reattempt) {
        this.allow_reattempt = allow_reattempt;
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

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public List<SubModule> getSubModules() {
        return subModules;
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

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubModules(List<SubModule> subModules) {
        this.subModules = subModules;
    }
    /**
     * isSubmissionAllowed, isSubmitted, submissionDoneBy and approvalBy are held side by side with
     * no rule linking them; for example, isSubmitted can be true while submissionDoneBy is null.
     */
    @SerializedName("is_submission_allowed")
    private  Boolean isSubmissionAllowed;

    public Boolean getIsSubmissionAllowed() {
        return isSubmissionAllowed;
    }

    public void setIsSubmissionAllowed(Boolean isSubmissionAllowed) {
        this.isSubmissionAllowed = isSubmissionAllowed;
    }
    @SerializedName("approval_by")
    private String approvalBy;
    @SerializedName("submission_done_by")
    private String submissionDoneBy;
    @SerializedName("is_submitted")
    private Boolean isSubmitted;

    public String getApprovalBy() {
        return approvalBy;
    }

    public String getSubmissionDoneBy() {
        return submissionDoneBy;
    }

    public Boolean getIsSubmitted() {
        return isSubmitted;
    }

    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }

    public void setSubmissionDoneBy(String submissionDoneBy) {
        this.submissionDoneBy = submissionDoneBy;
    }

    public void setIsSubmitted(Boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    /**
     * failedCount, passedCount and totalItems are independent boxed values. Nothing checks that
     * passed plus failed equals the total, so 3 passed and 1 failed out of 6 is stored exactly as
     * given.
     */
    @SerializedName("failed_count")
    private Integer failedCount;
    @SerializedName("passed_count")
    private Integer passedCount;
    @SerializedName("total_items")
    private Integer totalItems;

    public Integer getFailedCount() {
        return failedCount;
    }

    public Integer getPassedCount() {
        return passedCount;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public void setPassedCount(Integer passedCount) {
        this.passedCount = passedCount;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
    }

    @SerializedName("unattempted_checklist_count")
    private Integer unattemptedChecklistCount;

    public Integer getUnattemptedChecklistCount() {
        return unattemptedChecklistCount;
    }

    public void setUnattemptedChecklistCount(Integer unattemptedChecklistCount) {
        this.unattemptedChecklistCount = unattemptedChecklistCount;
    }
}
