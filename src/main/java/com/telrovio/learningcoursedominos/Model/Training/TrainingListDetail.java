package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

import java.util.List;

public class TrainingListDetail {

    @b_2("start_date")
    private String startDate;

    @b_2("end_date")
    private String endDate;

    @b_2("creator")
    private String creator;

    @b_2("description")
    private String description;

    @b_2("category")
    private String category;

    @b_2("title")
    private String title;

    @b_2("end_time")
    private String endTime;

    @b_2("start_time")
    private String startTime;

    @b_2("is_attendance_published")
    private Boolean isAttendancePublished;

    @b_2("code")
    private String code;

    @b_2("trainer")
    private String trainer;

    @b_2("venue")
    private String venue;

    @b_2("status")
    private String status;

    @b_2("training_type")
    private String trainingType;

    @b_2("training_image")
    private String trainingImage;

    @b_2("trainer_id")
    private Integer trainerId;

    @b_2("sub_category")
    private String subCategory;

    @b_2("store_id")
    private String storeId;

    @b_2("participants_count")
    private Integer participantsCount;

    @b_2("meeting_link")
    private String meetingLink;

    @b_2("id")
    private String id;

    @b_2("form_courses")
    private List<Object> formCourses = null;

    @b_2("courses")
    private List<Object> courses = null;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public List<Object> getCourses() {
        return courses;
    }

    public String getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Object> getFormCourses() {
        return formCourses;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsAttendancePublished() {
        return isAttendancePublished;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainer() {
        return trainer;
    }

    public Integer getTrainerId() {
        return trainerId;
    }

    public String getTrainingImage() {
        return trainingImage;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getVenue() {
        return venue;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourses(List<Object> courses) {
        this.courses = courses;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFormCourses(List<Object> formCourses) {
        this.formCourses = formCourses;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttendancePublished(Boolean isAttendancePublished) {
        this.isAttendancePublished = isAttendancePublished;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public void setTrainerId(Integer trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainingImage(String trainingImage) {
        this.trainingImage = trainingImage;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
