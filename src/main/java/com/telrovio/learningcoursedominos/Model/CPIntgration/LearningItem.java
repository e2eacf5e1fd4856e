/*
 * Holds one learning item from JSON, read by Gson into the @SerializedName fields, plus Boolean
 * flags without that annotation, such as isCancelChecked and isCheckChecked, that callers can set
 * through setters. Instances sit in SubModule's learning_items list. The two-argument constructor
 * sets only id and title and leaves every other field null. Nothing links the annotated and
 * unannotated flags: each setter writes one field only.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

public class LearningItem {

    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("approval_status")
    private String approvalStatus;
    @SerializedName("checklist_status")
    private String checklistStatus;
    @SerializedName("ec_original_id")
    private String ecOriginalId;

    /**
     * getCancelChecked and setCancelChecked wrap isCancelChecked, declared just below. Being a
     * Boolean object, it returns null until set, so if-tests on it must handle null.
     */
    public Boolean getCancelChecked() {
        return isCancelChecked;
    }

    public void setCancelChecked(Boolean cancelChecked) {
        isCancelChecked = cancelChecked;
    }

    private Boolean isCancelChecked;

    /**
     * Same pattern as the cancel flag: within the class, isCheckChecked is touched only by this
     * pair and starts as null.
     */
    public Boolean getCheckChecked() {
        return isCheckChecked;
    }

    public void setCheckChecked(Boolean checkChecked) {
        isCheckChecked = checkChecked;
    }

    private Boolean isCheckChecked;

    @SerializedName("is_completed")
    private Boolean isCompleted;

    private Boolean isChecked;
    @SerializedName("is_submitted")
    private Boolean isSubmitted;
    @SerializedName("is_checked_by_user")
    private Boolean isCheckedByUser;

    public Boolean getCheckedByUser() {
        return isCheckedByUser;
    }

    public void setCheckedByUser(Boolean checkedByUser) {
        isCheckedByUser = checkedByUser;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public Boolean getSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(Boolean submitted) {
        isSubmitted = submitted;
    }

    /**
     * is_declaration_marked, lock and learningId arrive as Strings, not Booleans or numbers, so
     * callers compare text rather than test a flag.
     */
    @SerializedName("is_declaration_marked")
    private String is_declaration_marked;
    @SerializedName("learning_id")
    private String learningId;
    @SerializedName("learning_item_id")
    private Integer learningItemId;
    /**
     * learningOrder is a boxed Integer, so sorting items by it needs a null check, since a missing
     * key leaves it null.
     */
    @SerializedName("learning_order")
    private Integer learningOrder;
    @SerializedName("learning_type")
    private String learningType;
    @SerializedName("litmos_key_url")
    private String litmosKeyUrl;
    @SerializedName("lock")
    private String lock;
    /**
     * percentage is an Integer here, while SubModule keeps its own percentage as a String, so the
     * two are not directly comparable.
     */
    @SerializedName("percentage")
    private Integer percentage;

    /**
     * Sets only id and title. Gson does not run this constructor because it is not a no-argument
     * one; unless an InstanceCreator is registered, Gson builds instances without it, so values
     * given here apply only to items built by hand.
     */
    public LearningItem(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getChecklistStatus() {
        return checklistStatus;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    public String getEcOriginalId() {
        return ecOriginalId;
    }

    public Integer getId() {
        return id;
    }

    public String getIs_declaration_marked() {
        return is_declaration_marked;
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

    public Integer getPercentage() {
        return percentage;
    }

    public String getTitle() {
        return title;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setChecklistStatus(String checklistStatus) {
        this.checklistStatus = checklistStatus;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public void setEcOriginalId(String ecOriginalId) {
        this.ecOriginalId = ecOriginalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_declaration_marked(String is_declaration_marked) {
        this.is_declaration_marked = is_declaration_marked;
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

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
