package com.telrovio.learningcoursedominos.Model.CPNew.CPResponse;

import b.g.c.z.b_2;

public class NewLearningItem {

    @b_2("approval_status")
    private String approvalStatus;
    @b_2("checklist_status")
    private String checklistStatus;
    @b_2("ec_original_id")
    private Object ecOriginalId;
    @b_2("id")
    private Integer id;
    @b_2("is_checked_by_user")
    private Boolean isCheckedByUser;
    @b_2("is_completed")
    private Boolean isCompleted;
    @b_2("is_declaration_marked")
    private Object isDeclarationMarked;
    @b_2("is_submitted")
    private Boolean isSubmitted;
    @b_2("learning_id")
    private String learningId;
    @b_2("learning_item_id")
    private Integer learningItemId;
    @b_2("learning_order")
    private Integer learningOrder;
    @b_2("learning_type")
    private String learningType;
    @b_2("litmos_key_url")
    private String litmosKeyUrl;
    @b_2("lock")
    private String lock;
    @b_2("percentage")
    private Object percentage;
    @b_2("title")
    private String title;
    private Boolean isChecked;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public Boolean getCheckedByUser() {
        return isCheckedByUser;
    }

    public void setCheckedByUser(Boolean checkedByUser) {
        isCheckedByUser = checkedByUser;
    }

    public String getChecklistStatus() {
        return checklistStatus;
    }

    public void setChecklistStatus(String checklistStatus) {
        this.checklistStatus = checklistStatus;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public Object getEcOriginalId() {
        return ecOriginalId;
    }

    public void setEcOriginalId(Object ecOriginalId) {
        this.ecOriginalId = ecOriginalId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsCheckedByUser() {
        return isCheckedByUser;
    }

    public void setIsCheckedByUser(Boolean isCheckedByUser) {
        this.isCheckedByUser = isCheckedByUser;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public Object getIsDeclarationMarked() {
        return isDeclarationMarked;
    }

    public void setIsDeclarationMarked(Object isDeclarationMarked) {
        this.isDeclarationMarked = isDeclarationMarked;
    }

    public Boolean getIsSubmitted() {
        return isSubmitted;
    }

    public void setIsSubmitted(Boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public String getLearningId() {
        return learningId;
    }

    public void setLearningId(String learningId) {
        this.learningId = learningId;
    }

    public Integer getLearningItemId() {
        return learningItemId;
    }

    public void setLearningItemId(Integer learningItemId) {
        this.learningItemId = learningItemId;
    }

    public Integer getLearningOrder() {
        return learningOrder;
    }

    public void setLearningOrder(Integer learningOrder) {
        this.learningOrder = learningOrder;
    }

    public String getLearningType() {
        return learningType;
    }

    public void setLearningType(String learningType) {
        this.learningType = learningType;
    }

    public String getLitmosKeyUrl() {
        return litmosKeyUrl;
    }

    public void setLitmosKeyUrl(String litmosKeyUrl) {
        this.litmosKeyUrl = litmosKeyUrl;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public Object getPercentage() {
        return percentage;
    }

    public void setPercentage(Object percentage) {
        this.percentage = percentage;
    }

    public Boolean getSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(Boolean submitted) {
        isSubmitted = submitted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
