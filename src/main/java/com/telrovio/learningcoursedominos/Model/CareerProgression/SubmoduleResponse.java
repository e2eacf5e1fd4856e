/*
 * Holds one sub-module in the parsed tree, nested under ModuleResponse. Gson fills it from the
 * annotated keys and parses learning_items into LearningItem records from the CPIntgration
 * package, not into the LearningItems class beside it in this package. The counters are primitive
 * ints, so missing values read as 0, while flags, ids and Object fields read as null. The
 * accessors pass values through unchanged.
 */
package com.telrovio.learningcoursedominos.Model.CareerProgression;

import com.google.gson.annotations.SerializedName;

import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;

import java.util.List;

public class SubmoduleResponse {

    @SerializedName("approval_by")
    private String approval_by;
    /**
     * A key that is absent or null in the JSON leaves 0, not null, so a missing count cannot be
     * told apart from a real zero.
     */
    @SerializedName("failed_count")
    private int failed_count;
    @SerializedName("is_approval_required")
    private Boolean isApprovalRequired;
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_linear")
    private Boolean isLinear;
    @SerializedName("is_submission_allowed")
    private Boolean isSubmissionAllowed;
    @SerializedName("is_submitted")
    private Boolean isSubmitted;
    /**
     * The element type comes from the imported LearningItem, so changing the import changes which
     * fields Gson fills for each item. The list is null when the key is absent.
     */
    @SerializedName("learning_items")
    private List<LearningItem> learningItems = null;
    @SerializedName("lock")
    private String lock;
    @SerializedName("passed_count")
    private int passed_count;
    /**
     * This is text, not a number, so parse it before doing any arithmetic.
     */
    @SerializedName("percentage")
    private String percentage;
    /**
     * This is an Object field, so a JSON 7 comes back as the Double 7.0 and a quoted "7" comes
     * back as a String. The module level keeps score as a String.
     */
    @SerializedName("score")
    private Object score;
    @SerializedName("show_score_to_user")
    private Boolean showScoreToUser;
    /**
     * This is also an Object field, so it may be a String, number, boolean or Gson map depending
     * on the JSON. Check the type before comparing.
     */
    @SerializedName("status")
    private Object status;
    @SerializedName("sub_module_id")
    private Integer subModuleId;
    @SerializedName("sub_module_name")
    private String subModuleName;
    @SerializedName("sub_module_order")
    private Integer subModuleOrder;
    @SerializedName("submission_done_by")
    private String submissionDoneBy;
    /**
     * This is Object here, though NewSubmodule keeps the same key as Integer. An id of 42 arrives
     * as the Double 42.0, so calling equals against the Integer 42 returns false.
     */
    @SerializedName("submission_done_by_id")
    private Object submissionDoneById;

    public String getApproval_by() {
        return approval_by;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public Boolean getIsApprovalRequired() {
        return isApprovalRequired;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public Boolean getIsLinear() {
        return isLinear;
    }

    public Boolean getIsSubmissionAllowed() {
        return isSubmissionAllowed;
    }

    public Boolean getIsSubmitted() {
        return isSubmitted;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it alter this record.
     */
    public List<LearningItem> getLearningItems() {
        return learningItems;
    }

    public String getLock() {
        return lock;
    }

    public int getPassed_count() {
        return passed_count;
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

    public Object getSubmissionDoneById() {
        return submissionDoneById;
    }

    public void setApproval_by(String approval_by) {
        this.approval_by = approval_by;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public void setIsApprovalRequired(Boolean isApprovalRequired) {
        this.isApprovalRequired = isApprovalRequired;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsLinear(Boolean isLinear) {
        this.isLinear = isLinear;
    }

    public void setIsSubmissionAllowed(Boolean isSubmissionAllowed) {
        this.isSubmissionAllowed = isSubmissionAllowed;
    }

    public void setIsSubmitted(Boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setLearningItems(List<LearningItem> learningItems) {
        this.learningItems = learningItems;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setPassed_count(int passed_count) {
        this.passed_count = passed_count;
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

    public void setSubmissionDoneById(Object submissionDoneById) {
        this.submissionDoneById = submissionDoneById;
    }
}
