package com.telrovio.learningcoursedominos.Model.CPNew.CPResponse;

import b.g.c.z.b_2;

import java.util.List;

public class NewSubmodule {

    @b_2("approval_by")
    private String approvalBy;
    @b_2("failed_count")
    private Integer failedCount;
    @b_2("is_approval_required")
    private Boolean isApprovalRequired;
    @b_2("is_attempted")
    private Boolean isAttempted;
    @b_2("is_completed")
    private Boolean isCompleted;
    @b_2("is_linear")
    private Boolean isLinear;
    @b_2("is_reattempt_allowed")
    private Object isReattemptAllowed;
    @b_2("is_submission_allowed")
    private Boolean isSubmissionAllowed;
    @b_2("is_submitted")
    private Boolean isSubmitted;
    @b_2("learning_items")
    private List<NewLearningItem> learningItems = null;
    @b_2("passed_count")
    private Integer passedCount;
    @b_2("percentage")
    private String percentage;
    @b_2("score")
    private Object score;
    @b_2("show_score_to_user")
    private Boolean showScoreToUser;
    @b_2("status")
    private Object status;
    @b_2("sub_module_id")
    private Integer subModuleId;
    @b_2("sub_module_name")
    private String subModuleName;
    @b_2("sub_module_order")
    private Integer subModuleOrder;
    @b_2("submission_done_by")
    private String submissionDoneBy;
    @b_2("submission_done_by_id")
    private Integer submissionDoneById;
    @b_2("total_items")
    private Integer totalItems;
    @b_2("unattempted_checklist_count")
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
