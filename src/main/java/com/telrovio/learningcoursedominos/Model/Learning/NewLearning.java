package com.telrovio.learningcoursedominos.Model.Learning;

import b.g.c.z.b_2;

@SuppressWarnings("unused")
public class NewLearning {
    @b_2("Active")
    private Boolean active;
    @b_2("Code")
    private String code;
    @b_2("CompliantTill")
    private Object compliantTill;
    @b_2("Overdue")
    private Boolean overdue;
    @b_2("PercentageComplete")
    private Double percentageComplete;
    @b_2("AssignedDate")
    private String assignedDate;
    @b_2("ResultId")
    private Integer resultId;
    @b_2("CourseCreatedDate")
    private String courseCreatedDate;
    @b_2("CourseCreator")
    private Object courseCreator;
    @b_2("IsLearningPath")
    private Boolean isLearningPath;
    @b_2("litmos_key_url")
    private String litmosKeyUrl;
    @b_2("Name")
    private String name;
    @b_2("UpToDate")
    private Boolean upToDate;
    @b_2("UserId")
    private String userId;
    @b_2("StartDate")
    private String startDate;
    @b_2("AccessTillDate")
    private String accessTillDate;
    @b_2("OriginalId")
    private Integer originalId;
    @b_2("Id")
    private String id;
    @b_2("Complete")
    private Boolean complete;
    @b_2("DateCompleted")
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
