package com.telrovio.learningcoursedominos.Model.CareerProgression;

import b.g.c.z.b_2;

public class LearningItems {

    @b_2("approval_status")
    private Object approvalStatus;
    @b_2("ec_original_id")
    private String ecOriginalId;
    @b_2("id")
    private Integer id;
    @b_2("is_checked_by_user")
    private Boolean isCheckedByUser;
    @b_2("is_completed")
    private Object isCompleted;
    @b_2("is_submitted")
    private Object isSubmitted;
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

    public Object getApprovalStatus() {
        return approvalStatus;
    }

    public String getEcOriginalId() {
        return ecOriginalId;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsCheckedByUser() {
        return isCheckedByUser;
    }

    public Object getIsCompleted() {
        return isCompleted;
    }

    public Object getIsSubmitted() {
        return isSubmitted;
    }

    public String getLearningId() {
        return learningId;
    }

    public Integer getLearningItemId() {
        return learningItemId;
    }

    public Integer getLearningOrder() {
        return learningOrder;
    }

    public String getLearningType() {
        return learningType;
    }

    public String getLitmosKeyUrl() {
        return litmosKeyUrl;
    }

    public String getLock() {
        return lock;
    }

    public Object getPercentage() {
        return percentage;
    }

    public String getTitle() {
        return title;
    }

    public void setApprovalStatus(Object approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setEcOriginalId(String ecOriginalId) {
        this.ecOriginalId = ecOriginalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCheckedByUser(Boolean isCheckedByUser) {
        this.isCheckedByUser = isCheckedByUser;
    }

    public void setIsCompleted(Object isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsSubmitted(Object isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setLearningId(String learningId) {
        this.learningId = learningId;
    }

    public void setLearningItemId(Integer learningItemId) {
        this.learningItemId = learningItemId;
    }

    public void setLearningOrder(Integer learningOrder) {
        this.learningOrder = learningOrder;
    }

    public void setLearningType(String learningType) {
        this.learningType = learningType;
    }

    public void setLitmosKeyUrl(String litmosKeyUrl) {
        this.litmosKeyUrl = litmosKeyUrl;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setPercentage(Object percentage) {
        this.percentage = percentage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
