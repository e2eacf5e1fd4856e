/*
 * Holds one learning entry as Gson binds it from JSON whose keys are capitalized, such as "Name"
 * and "PercentageComplete", plus the lowercase "litmos_key_url". LearningMainResponse and
 * LibraryMainResponse both hold lists of this type, so the same field set serves both the
 * "learnings" and "learningpaths" payloads. The class has no logic, and every method reads or
 * writes one field.
 */
package com.telrovio.learningcoursedominos.Model.Learning;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NewLearning {
    /**
     * Key matching is case-sensitive, so an "active" key in the JSON would not fill this field and
     * it would stay null. The same holds for every capitalized key below, and a Boolean flag left
     * null throws NullPointerException if it is unboxed in a condition.
     */
    @SerializedName("Active")
    private Boolean active;
    @SerializedName("Code")
    private String code;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself: a string becomes
     * a String, a number a Double, an object a map, and null stays null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("CompliantTill")
    private Object compliantTill;
    @SerializedName("Overdue")
    private Boolean overdue;
    /**
     * Double, so fractional values such as 37.5 are kept as they are, and a JSON integer like 40
     * becomes 40.0.
     */
    @SerializedName("PercentageComplete")
    private Double percentageComplete;
    /**
     * This date, "StartDate" and "DateCompleted" are raw strings with no parsing or format check.
     */
    @SerializedName("AssignedDate")
    private String assignedDate;
    /**
     * Integer, so a missing key gives null and a fractional number makes Gson throw.
     */
    @SerializedName("ResultId")
    private Integer resultId;
    @SerializedName("CourseCreatedDate")
    private String courseCreatedDate;
    /**
     * Typed as Object like CompliantTill, so its runtime class follows the JSON value.
     */
    @SerializedName("CourseCreator")
    private Object courseCreator;
    @SerializedName("IsLearningPath")
    private Boolean isLearningPath;
    @SerializedName("litmos_key_url")
    private String litmosKeyUrl;
    @SerializedName("Name")
    private String name;
    @SerializedName("UpToDate")
    private Boolean upToDate;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("AccessTillDate")
    private String accessTillDate;
    @SerializedName("OriginalId")
    private Integer originalId;
    /**
     * "Id" is held as a String while "ResultId" and "OriginalId" are Integer, so these identifiers
     * cannot be compared without converting one side.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Complete")
    private Boolean complete;
    @SerializedName("DateCompleted")
    private String dateCompleted;

    public String getAccessTillDate() {
        return accessTillDate;
    }

    public Boolean getActive() {
        return active;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCode() {
        return code;
    }

    public Boolean getComplete() {
        return complete;
    }

    public Object getCompliantTill() {
        return compliantTill;
    }

    public String getCourseCreatedDate() {
        return courseCreatedDate;
    }

    public Object getCourseCreator() {
        return courseCreator;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsLearningPath() {
        return isLearningPath;
    }

    public String getLitmosKeyUrl() {
        return litmosKeyUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getOriginalId() {
        return originalId;
    }

    public Boolean getOverdue() {
        return overdue;
    }

    public Double getPercentageComplete() {
        return percentageComplete;
    }

    public Integer getResultId() {
        return resultId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Boolean getUpToDate() {
        return upToDate;
    }

    public String getUserId() {
        return userId;
    }


    public void setAccessTillDate(String accessTillDate) {
        this.accessTillDate = accessTillDate;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public void setCompliantTill(Object compliantTill) {
        this.compliantTill = compliantTill;
    }

    public void setCourseCreatedDate(String courseCreatedDate) {
        this.courseCreatedDate = courseCreatedDate;
    }

    public void setCourseCreator(Object courseCreator) {
        this.courseCreator = courseCreator;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLearningPath(Boolean isLearningPath) {
        this.isLearningPath = isLearningPath;
    }

    public void setLitmosKeyUrl(String litmosKeyUrl) {
        this.litmosKeyUrl = litmosKeyUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalId(Integer originalId) {
        this.originalId = originalId;
    }

    public void setOverdue(Boolean overdue) {
        this.overdue = overdue;
    }

    public void setPercentageComplete(Double percentageComplete) {
        this.percentageComplete = percentageComplete;
    }

    public void setResultId(Integer resultId) {
        this.resultId = resultId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
