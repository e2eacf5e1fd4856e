/*
 * Holds one sub-module within a Module or Modules list, as read by Gson. It carries completion,
 * attempt and linear flags, score and percentage, pass and fail counts, submission and approval
 * fields, reattempt and approval-required flags, and a nested list of LearningItem objects. Each
 * accessor only reads or writes its own field, and no totals or states are derived here.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubModule {

    /**
     * Each flag here is a boxed Boolean that is null when its key is missing, so tests should not
     * unbox it directly.
     */
    @SerializedName("is_attempted")
    private Boolean isAttempted;
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @SerializedName("is_linear")
    private Boolean isLinear;
    /**
     * score is an Integer, unlike Module's String score and this class's own String percentage
     * further down.
     */
    @SerializedName("score")
    private Integer score;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value. A string gives String, a
     * number gives Double by default (2 becomes 2.0), true/false gives Boolean and a JSON object
     * gives a LinkedTreeMap, so callers must check the type before casting.
     */
    @SerializedName("status")
    private Object status;
    @SerializedName("sub_module_id")
    private Integer subModuleId;
    @SerializedName("sub_module_name")
    private String subModuleName;
    @SerializedName("sub_module_order")
    private Integer subModuleOrder;
    /**
     * Nested LearningItem entries; this is null rather than empty when the key is absent.
     */
    @SerializedName("learning_items")
    private List<LearningItem> learningItems = null;

    @SerializedName("approval_by")
    private String approvalBy;
    @SerializedName("submission_done_by")
    private String submissionDoneBy;
    /**
     * isSubmitted, submissionDoneBy and approvalBy sit side by side with no rule tying them
     * together, like the same trio on Module and Modules.
     */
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

    public Boolean getIsAttempted() {
        return isAttempted;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public Boolean getIsLinear() {
        return isLinear;
    }

    public Integer getScore() {
        return score;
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

    public List<LearningItem> getLearningItems() {
        return learningItems;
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

    public void setScore(Integer score) {
        this.score = score;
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

    public void setLearningItems(List<LearningItem> learningItems) {
        this.learningItems = learningItems;
    }
    /**
     * failedCount, passedCount and totalItems are stored as given, with no check that they add up;
     * for example, 2 passed and 2 failed of 5 is kept unchanged.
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


    @SerializedName("is_submission_allowed")
    private  Boolean isSubmissionAllowed;
    /**
     * showScoreToUser is bound to show_score_to_user, a different key from the
     * is_show_score_to_user that Module uses.
     */
    @SerializedName("show_score_to_user")
    private  Boolean showScoreToUser;
    @SerializedName("unattempted_checklist_count")
    private Integer unattemptedChecklistCount;

    public Boolean getIsSubmissionAllowed() {
        return isSubmissionAllowed;
    }

    public void setIsSubmissionAllowed(Boolean isSubmissionAllowed) {
        this.isSubmissionAllowed = isSubmissionAllowed;
    }

    public Boolean getShowScoreToUser() {
        return showScoreToUser;
    }

    public void setShowScoreToUser(Boolean showScoreToUser) {
        this.showScoreToUser = showScoreToUser;
    }

    public Integer getUnattemptedChecklistCount() {
        return unattemptedChecklistCount;
    }

    public void setUnattemptedChecklistCount(Integer unattemptedChecklistCount) {
        this.unattemptedChecklistCount = unattemptedChecklistCount;
    }
    /**
     * percentage arrives as a String, so a value like "80" must be parsed before any arithmetic,
     * and parsing throws on a non-numeric string.
     */
    @SerializedName("percentage")
    private String percentage;
    /**
     * As with status, Object lets Gson choose the type from the JSON value, so a numeric id
     * arrives as a Double such as 12.0 rather than an Integer.
     */
    @SerializedName("submission_done_by_id")
    private Object submissionDoneById;
    /**
     * getReattemptAllowed/setReattemptAllowed drop the Is prefix that the neighbouring
     * getIsApprovalRequired keeps; both wrap boxed Booleans that may be null.
     */
    @SerializedName("is_reattempt_allowed")
    private Boolean isReattemptAllowed;
    @SerializedName("is_approval_required")
    private Boolean isApprovalRequired;
    public String getPercentage() {
        return percentage;
    }
    public Boolean getReattemptAllowed() {
        return isReattemptAllowed;
    }
    public Boolean getIsApprovalRequired() {
        return isApprovalRequired;
    }
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
    public void setReattemptAllowed(Boolean reattemptAllowed) {
        isReattemptAllowed = reattemptAllowed;
    }
    public void setIsApprovalRequired(Boolean isApprovalRequired) {
        this.isApprovalRequired = isApprovalRequired;
    }

}
