/*
 * Holds one sub-module record that Gson fills from JSON, taking each field from the key in its
 * SerializedName annotation, not from the Java field name. Renaming a field is harmless, but
 * changing an annotation string breaks the mapping. The getters and setters only read and write
 * fields, with no checks or conversion. Gson parses the learning_items array into NewLearningItem
 * records, so this class is one level of a nested response tree.
 */
package com.telrovio.learningcoursedominos.Model.CPNew.CPResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSubmodule {

    /**
     * Gson only assigns keys it finds, so a key missing from the JSON leaves a wrapper field like
     * this one null. Callers must null-check before unboxing a Boolean or Integer.
     */
    @SerializedName("approval_by")
    private String approvalBy;
    @SerializedName("failed_count")
    private Integer failedCount;
    @SerializedName("is_approval_required")
    private Boolean isApprovalRequired;
    @SerializedName("is_attempted")
    private Boolean isAttempted;
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_linear")
    private Boolean isLinear;
    /**
     * This field is declared Object, so Gson picks the Java type from the JSON value: a boolean
     * becomes Boolean, a string becomes String, and a number becomes Double, for example 1 arrives
     * as 1.0. Check the runtime type before comparing or casting.
     */
    @SerializedName("is_reattempt_allowed")
    private Object isReattemptAllowed;
    @SerializedName("is_submission_allowed")
    private Boolean isSubmissionAllowed;
    @SerializedName("is_submitted")
    private Boolean isSubmitted;
    /**
     * This stays null, not an empty list, when the key is missing or its value is null, so loops
     * over it need a guard.
     */
    @SerializedName("learning_items")
    private List<NewLearningItem> learningItems = null;
    @SerializedName("passed_count")
    private Integer passedCount;
    /**
     * The value is kept as text, so any arithmetic needs an explicit parse, and the parse can fail
     * on a non-numeric string.
     */
    @SerializedName("percentage")
    private String percentage;
    /**
     * Like the reattempt flag, this is an Object field: a JSON number 85 reads back as the Double
     * 85.0, while a quoted "85" stays a String.
     */
    @SerializedName("score")
    private Object score;
    @SerializedName("show_score_to_user")
    private Boolean showScoreToUser;
    @SerializedName("status")
    private Object status;
    /**
     * Integer fields reject fractional JSON numbers. A value like 2.5 makes Gson throw a
     * JsonSyntaxException for the whole parse, not just for this field.
     */
    @SerializedName("sub_module_id")
    private Integer subModuleId;
    @SerializedName("sub_module_name")
    private String subModuleName;
    @SerializedName("sub_module_order")
    private Integer subModuleOrder;
    @SerializedName("submission_done_by")
    private String submissionDoneBy;
    @SerializedName("submission_done_by_id")
    private Integer submissionDoneById;
    @SerializedName("total_items")
    private Integer totalItems;
    @SerializedName("unattempted_checklist_count")
    private Integer unattemptedChecklistCount;

    public String getApprovalBy() {
        return approvalBy;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public Boolean getIsApprovalRequired() {
        return isApprovalRequired;
    }

    public Boolean getIsAttempted() {
        return isAttempted;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public Boolean getIsLinear() {
        return isLinear;
    }

    public Object getIsReattemptAllowed() {
        return isReattemptAllowed;
    }

    public Boolean getIsSubmissionAllowed() {
        return isSubmissionAllowed;
    }

    public Boolean getIsSubmitted() {
        return isSubmitted;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object.
     */
    public List<NewLearningItem> getLearningItems() {
        return learningItems;
    }

    public Integer getPassedCount() {
        return passedCount;
    }

    public String getPercentage() {
        return percentage;
    }

    public Object getScore() {
        return score;
    }

    public Boolean getShowScoreToUser() {
        return showScoreToUser;
    }

    public Object getStatus() {
        return status;
    }

    public Integer getSubModuleId() {
        return subModuleId;
    }

    public String getSubModuleName() {
        return subModuleName;
    }

    public Integer getSubModuleOrder() {
        return subModuleOrder;
    }

    public String getSubmissionDoneBy() {
        return submissionDoneBy;
    }

    public Integer getSubmissionDoneById() {
        return submissionDoneById;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public Integer getUnattemptedChecklistCount() {
        return unattemptedChecklistCount;
    }

    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public void setIsApprovalRequired(Boolean isApprovalRequired) {
        this.isApprovalRequired = isApprovalRequired;
    }

    public void setIsAttempted(Boolean isAttempted) {
        this.isAttempted = isAttempted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsLinear(Boolean isLinear) {
        this.isLinear = isLinear;
    }

    public void setIsReattemptAllowed(Object isReattemptAllowed) {
        this.isReattemptAllowed = isReattemptAllowed;
    }

    public void setIsSubmissionAllowed(Boolean isSubmissionAllowed) {
        this.isSubmissionAllowed = isSubmissionAllowed;
    }

    public void setIsSubmitted(Boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    /**
     * Stores the given reference directly, so later changes to the caller's list show up here.
     * Passing null puts the record back in the missing-list state.
     */
    public void setLearningItems(List<NewLearningItem> learningItems) {
        this.learningItems = learningItems;
    }

    public void setPassedCount(Integer passedCount) {
        this.passedCount = passedCount;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public void setShowScoreToUser(Boolean showScoreToUser) {
        this.showScoreToUser = showScoreToUser;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setSubModuleId(Integer subModuleId) {
        this.subModuleId = subModuleId;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public void setSubModuleOrder(Integer subModuleOrder) {
        this.subModuleOrder = subModuleOrder;
    }

    public void setSubmissionDoneBy(String submissionDoneBy) {
        this.submissionDoneBy = submissionDoneBy;
    }

    public void setSubmissionDoneById(Integer submissionDoneById) {
        this.submissionDoneById = submissionDoneById;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
    }

    public void setUnattemptedChecklistCount(Integer unattemptedChecklistCount) {
        this.unattemptedChecklistCount = unattemptedChecklistCount;
    }
}
