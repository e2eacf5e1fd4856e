/*
 * Holds one learning-item record whose fields Gson fills from the JSON keys named in the
 * annotations. The getters and setters pass values through unchanged. Several status-like fields
 * are declared Object, so their runtime type depends on what the JSON carries. The identifiers and
 * text fields have fixed types.
 */
package com.telrovio.learningcoursedominos.Model.CareerProgression;

import com.google.gson.annotations.SerializedName;

public class LearningItems {

    /**
     * As an Object field, this may hold a String, Boolean, Double or Gson map, or null when the
     * key is absent, so use instanceof before casting.
     */
    @SerializedName("approval_status")
    private Object approvalStatus;
    @SerializedName("ec_original_id")
    private String ecOriginalId;
    @SerializedName("id")
    private Integer id;
    @SerializedName("is_checked_by_user")
    private Boolean isCheckedByUser;
    /**
     * Despite the key name, this is not a Boolean field. A JSON true arrives as Boolean, but a 1
     * arrives as the Double 1.0 and a "true" string arrives as a String, so casting straight to
     * Boolean can throw ClassCastException.
     */
    @SerializedName("is_completed")
    private Object isCompleted;
    @SerializedName("is_submitted")
    private Object isSubmitted;
    @SerializedName("learning_id")
    private String learningId;
    @SerializedName("learning_item_id")
    private Integer learningItemId;
    /**
     * This Integer wrapper is null when the key is missing, so sorting items by it needs a rule
     * for nulls. A fractional JSON value fails the whole parse.
     */
    @SerializedName("learning_order")
    private Integer learningOrder;
    @SerializedName("learning_type")
    private String learningType;
    @SerializedName("litmos_key_url")
    private String litmosKeyUrl;
    /**
     * This is kept as text, so any lock check is a string comparison, not a boolean test.
     */
    @SerializedName("lock")
    private String lock;
    /**
     * Here percentage is an Object, while the sub-module records keep it as a String. A JSON 50
     * arrives as the Double 50.0, so moving values between the two needs a conversion.
     */
    @SerializedName("percentage")
    private Object percentage;
    @SerializedName("title")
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
