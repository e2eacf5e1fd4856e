package com.telrovio.learningcoursedominos.Model.CareerProgression;

import b.g.c.z.b_2;

import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;

import java.util.List;

public class SubmoduleResponse {

    @b_2("approval_by")
    private String approval_by;
    @b_2("failed_count")
    private int failed_count;
    @b_2("is_approval_required")
    private Boolean isApprovalRequired;
    @b_2("is_completed")
    private Boolean isCompleted;
    @b_2("is_linear")
    private Boolean isLinear;
    @b_2("is_submission_allowed")
    private Boolean isSubmissionAllowed;
    @b_2("is_submitted")
    private Boolean isSubmitted;
    @b_2("learning_items")
    private List<LearningItem> learningItems = null;
    @b_2("lock")
    private String lock;
    @b_2("passed_count")
    private int passed_count;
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
