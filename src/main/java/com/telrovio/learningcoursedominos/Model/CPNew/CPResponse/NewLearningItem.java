/*
 * One learning item as parsed by Gson, with mapped fields for status text, flags, ordering and a
 * URL. Three Boolean fields, isCheckedByUser, isCompleted and isSubmitted, each have two
 * getter/setter pairs that read and write the same field, for example getCompleted and
 * getIsCompleted. A write through either pair is therefore seen by both. The isChecked field has
 * no @SerializedName and is reached only through getChecked and setChecked.
 */
package com.telrovio.learningcoursedominos.Model.CPNew.CPResponse;

import com.google.gson.annotations.SerializedName;

public class NewLearningItem {

    @SerializedName("approval_status")
    private String approvalStatus;
    @SerializedName("checklist_status")
    private String checklistStatus;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a number becomes a Double (7 is
     * read as 7.0), text a String and a JSON object a Map. Callers must test the type before
     * casting.
     */
    @SerializedName("ec_original_id")
    private Object ecOriginalId;
    @SerializedName("id")
    private Integer id;
    @SerializedName("is_checked_by_user")
    private Boolean isCheckedByUser;
    @SerializedName("is_completed")
    private Boolean isCompleted;
    /**
     * Also an Object, so true, "yes" or 1 in the JSON arrive as Boolean, String or Double; casting
     * straight to Boolean throws ClassCastException for the last two.
     */
    @SerializedName("is_declaration_marked")
    private Object isDeclarationMarked;
    @SerializedName("is_submitted")
    private Boolean isSubmitted;
    @SerializedName("learning_id")
    private String learningId;
    @SerializedName("learning_item_id")
    private Integer learningItemId;
    /**
     * Integer order value copied from the JSON; nothing in this class sorts items by it.
     */
    @SerializedName("learning_order")
    private Integer learningOrder;
    @SerializedName("learning_type")
    private String learningType;
    @SerializedName("litmos_key_url")
    private String litmosKeyUrl;
    /**
     * Text rather than a Boolean, so callers compare strings instead of testing a flag.
     */
    @SerializedName("lock")
    private String lock;
    /**
     * Object like ecOriginalId: a JSON 50 comes back as Double 50.0, so casting directly to
     * Integer throws ClassCastException; a Number check followed by intValue() gives 50.
     */
    @SerializedName("percentage")
    private Object percentage;
    @SerializedName("title")
    private String title;
    private Boolean isChecked;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Returns the boxed value, which is null until set or parsed, so unboxing it in a condition
     * throws NullPointerException.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    /**
     * Reads the same field as getIsCheckedByUser, so either name returns the same value.
     */
    public Boolean getCheckedByUser() {
        return isCheckedByUser;
    }

    /**
     * Writes isCheckedByUser, the same field setIsCheckedByUser writes.
     */
    public void setCheckedByUser(Boolean checkedByUser) {
        isCheckedByUser = checkedByUser;
    }

    public String getChecklistStatus() {
        return checklistStatus;
    }

    public void setChecklistStatus(String checklistStatus) {
        this.checklistStatus = checklistStatus;
    }

    /**
     * Shares isCompleted with getIsCompleted and setIsCompleted.
     */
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

    /**
     * Shares isSubmitted with getIsSubmitted and setIsSubmitted.
     */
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
