/*
 * One module as parsed by Gson, holding attempt counts, status text, flags and a nested list of
 * NewSubmodule items. Every accessor reads or writes its field directly. Counts such as
 * passedCount, failedCount and noOfAttempts are whatever the JSON held, and are neither checked
 * against each other nor recalculated. Boxed Booleans and Integers stay null when their keys are
 * missing, and the three fields typed Object take whatever JSON type arrives.
 */
package com.telrovio.learningcoursedominos.Model.CPNew.CPResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewModule {

    /**
     * Object, not Boolean: Gson may store a Boolean, a String or a Double here depending on the
     * JSON, so test with instanceof before casting.
     */
    @SerializedName("allow_reattempt")
    private Object allowReattempt;
    @SerializedName("approval_by")
    private String approvalBy;
    /**
     * A JSON number lands here as a Double, so 3 becomes 3.0 and casting to Integer throws
     * ClassCastException. After a Number check, intValue() returns 3.
     */
    @SerializedName("days_remaining")
    private Object daysRemaining;
    /**
     * Not tied to passedCount or noOfAttempts in this class: 2 failed and 1 passed with
     * noOfAttempts 5 is stored exactly as given.
     */
    @SerializedName("failed_count")
    private Integer failedCount;
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_linear")
    private Boolean isLinear;
    @SerializedName("is_show_score_to_user")
    private Boolean isShowScoreToUser;
    @SerializedName("is_submission_allowed")
    private Boolean isSubmissionAllowed;
    @SerializedName("is_submitted")
    private Boolean isSubmitted;
    /**
     * Kept as raw text; no date or number parsing happens here.
     */
    @SerializedName("last_attempt")
    private String lastAttempt;
    /**
     * A String, like lock in ModuleNew and NewLearningItem, so callers compare text instead of
     * testing a flag.
     */
    @SerializedName("lock")
    private String lock;
    @SerializedName("module_id")
    private Integer moduleId;
    @SerializedName("module_name")
    private String moduleName;
    @SerializedName("module_order")
    private Integer moduleOrder;
    @SerializedName("module_submission")
    private Boolean moduleSubmission;
    /**
     * Copied straight from the JSON, as is totalNumberOfAttempts; nothing in this class relates or
     * compares the two.
     */
    @SerializedName("no_of_attempts")
    private Integer noOfAttempts;
    @SerializedName("passed_count")
    private Integer passedCount;
    /**
     * Score is a String while NewFinal's percentageScore is an Integer. Numeric use therefore
     * means parsing it, and Integer.parseInt throws NumberFormatException on text such as "85.5"
     * or an empty value.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;
    /**
     * Null, not empty, when the key is absent; the getter hands back the stored list itself, not a
     * copy.
     */
    @SerializedName("sub_modules")
    private List<NewSubmodule> subModules = null;
    @SerializedName("submission_done_by")
    private String submissionDoneBy;
    /**
     * Read from the JSON, not counted from subModules, so it can differ from that list's size.
     */
    @SerializedName("total_items")
    private Integer totalItems;
    @SerializedName("total_number_of_attempts")
    private Integer totalNumberOfAttempts;
    @SerializedName("unattempted_checklist_count")
    private Integer unattemptedChecklistCount;

    public Object getAllowReattempt() {
        return allowReattempt;
    }

    public void setAllowReattempt(Object allowReattempt) {
        this.allowReattempt = allowReattempt;
    }

    public String getApprovalBy() {
        return approvalBy;
    }

    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }

    public Object getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(Object daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    /**
     * Returns null, not false, when the key was missing, so using the result directly in a
     * condition can throw NullPointerException.
     */
    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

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

    public Boolean getIsSubmissionAllowed() {
        return isSubmissionAllowed;
    }

    public void setIsSubmissionAllowed(Boolean isSubmissionAllowed) {
        this.isSubmissionAllowed = isSubmissionAllowed;
    }

    public Boolean getIsSubmitted() {
        return isSubmitted;
    }

    public void setIsSubmitted(Boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public String getLastAttempt() {
        return lastAttempt;
    }

    public void setLastAttempt(String lastAttempt) {
        this.lastAttempt = lastAttempt;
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

    public Boolean getModuleSubmission() {
        return moduleSubmission;
    }

    public void setModuleSubmission(Boolean moduleSubmission) {
        this.moduleSubmission = moduleSubmission;
    }

    public Integer getNoOfAttempts() {
        return noOfAttempts;
    }

    public void setNoOfAttempts(Integer noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public Integer getPassedCount() {
        return passedCount;
    }

    public void setPassedCount(Integer passedCount) {
        this.passedCount = passedCount;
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

    public List<NewSubmodule> getSubModules() {
        return subModules;
    }

    public void setSubModules(List<NewSubmodule> subModules) {
        this.subModules = subModules;
    }

    public String getSubmissionDoneBy() {
        return submissionDoneBy;
    }

    public void setSubmissionDoneBy(String submissionDoneBy) {
        this.submissionDoneBy = submissionDoneBy;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
    }

    public Integer getTotalNumberOfAttempts() {
        return totalNumberOfAttempts;
    }

    public void setTotalNumberOfAttempts(Integer totalNumberOfAttempts) {
        this.totalNumberOfAttempts = totalNumberOfAttempts;
    }

    public Integer getUnattemptedChecklistCount() {
        return unattemptedChecklistCount;
    }

    public void setUnattemptedChecklistCount(Integer unattemptedChecklistCount) {
        this.unattemptedChecklistCount = unattemptedChecklistCount;
    }

}
