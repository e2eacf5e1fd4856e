package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import b.g.c.z.b_2;

import java.util.List;

public class TrainingDetails {
    @b_2("category")
    private String category;
    @b_2("code")
    private String code;
    @b_2("creator")
    private String creator;

    @b_2("description")
    private String description;

    @b_2("end_time")
    private String endTime;

    @b_2("id")
    private Integer id;

    @b_2("is_attendance_published")
    private Boolean isAttendancePublished;

    @b_2("meeting_link")
    private String meetingLink;

    @b_2("original_status")
    private String originalStatus;

    @b_2("participants_attended")
    private Integer participantsAttended;

    @b_2("participants_count")
    private Integer participantsCount;

    @b_2("start_time")
    private String startTime;

    @b_2("status")
    private String status;

    @b_2("store_id")
    private String storeId;

    @b_2("sub_category")
    private String subCategory;

    @b_2("title")
    private String title;

    @b_2("trainer")
    private String trainer;

    @b_2("trainer_id")
    private Integer trainerId;

    @b_2("training_end_date")
    private String trainingEndDate;

    @b_2("training_image")
    private String trainingImage;

    @b_2("training_start_date")
    private String trainingStartDate;

    @b_2("training_type")
    private String trainingType;

    @b_2("venue")
    private String venue;

    @b_2("form_courses")
    private List<Object> formCourses = null;
    @b_2("courses")
    private List<TrainingDetailCourses> courses = null;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public List<TrainingDetailCourses> getCourses() {
        return courses;
    }

    public String getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Object> getFormCourses() {
        return formCourses;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsAttendancePublished() {
        return isAttendancePublished;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public String getOriginalStatus() {
        return originalStatus;
    }

    public Integer getParticipantsAttended() {
        return participantsAttended;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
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

    public String getTrainingEndDate() {
        return trainingEndDate;
    }

    public String getTrainingImage() {
        return trainingImage;
    }

    public String getTrainingStartDate() {
        return trainingStartDate;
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

    public void setCourses(List<TrainingDetailCourses> courses) {
        this.courses = courses;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFormCourses(List<Object> formCourses) {
        this.formCourses = formCourses;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAttendancePublished(Boolean isAttendancePublished) {
        this.isAttendancePublished = isAttendancePublished;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public void setOriginalStatus(String originalStatus) {
        this.originalStatus = originalStatus;
    }

    public void setParticipantsAttended(Integer participantsAttended) {
        this.participantsAttended = participantsAttended;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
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

    public void setTrainingEndDate(String trainingEndDate) {
        this.trainingEndDate = trainingEndDate;
    }

    public void setTrainingImage(String trainingImage) {
        this.trainingImage = trainingImage;
    }

    public void setTrainingStartDate(String trainingStartDate) {
        this.trainingStartDate = trainingStartDate;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
