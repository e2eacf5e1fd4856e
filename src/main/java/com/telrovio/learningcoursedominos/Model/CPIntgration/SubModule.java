package com.telrovio.learningcoursedominos.Model.CPIntgration;

import b.g.c.z.b_2;

import java.util.List;

public class SubModule {

    @b_2("is_attempted")
    private Boolean isAttempted;
    @b_2("is_completed")
    private Boolean isCompleted;
    @b_2("is_linear")
    private Boolean isLinear;
    @b_2("score")
    private Integer score;
    @b_2("status")
    private Object status;
    @b_2("sub_module_id")
    private Integer subModuleId;
    @b_2("sub_module_name")
    private String subModuleName;
    @b_2("sub_module_order")
    private Integer subModuleOrder;
    @b_2("learning_items")
    private List<LearningItem> learningItems = null;

    @b_2("approval_by")
    private String approvalBy;
    @b_2("submission_done_by")
    private String submissionDoneBy;
    @b_2("is_submitted")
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
    @b_2("failed_count")
    private Integer failedCount;
    @b_2("passed_count")
    private Integer passedCount;
    @b_2("total_items")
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


    @b_2("is_submission_allowed")
    private  Boolean isSubmissionAllowed;
    @b_2("show_score_to_user")
    private  Boolean showScoreToUser;
    @b_2("unattempted_checklist_count")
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
    @b_2("percentage")
    private String percentage;
    @b_2("submission_done_by_id")
    private Object submissionDoneById;
    @b_2("is_reattempt_allowed")
    private Boolean isReattemptAllowed;
    @b_2("is_approval_required")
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
