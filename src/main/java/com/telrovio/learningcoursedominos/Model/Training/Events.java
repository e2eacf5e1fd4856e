package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

public class Events {
    @b_2("attendance_status")
    private String attendanceStatus;

    @b_2("category")
    private String category;

    @b_2("code")
    private String code;

    @b_2("creator")
    private String creator;

    @b_2("description")
    private String description;

    @b_2("end_date")
    private String endDate;

    @b_2("end_time")
    private String endTime;

    @b_2("id")
    private Integer id;

    @b_2("is_attendance_marked")
    private Boolean isAttendanceMarked;

    @b_2("is_attendance_published")
    private Boolean isAttendancePublished;

    @b_2("meeting_link")
    private String meetingLink;

    @b_2("participant_feedback")
    private String participantFeedback;

    @b_2("participants_count")
    private Integer participantsCount;

    @b_2("post_test_score")
    private String postTestScore;

    @b_2("pre_test_score")
    private String preTestScore;

    @b_2("start_date")
    private String startDate;

    @b_2("start_time")
    private String startTime;

    @b_2("status")
    private String status;

    @b_2("store_id")
    private Integer storeId;

    @b_2("sub_category")
    private String subCategory;

    @b_2("title")
    private String title;

    @b_2("total_score")
    private Integer totalScore;

    @b_2("trainer")
    private String trainer;

    @b_2("trainer_feedback")
    private String trainerFeedback;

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

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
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

    public Integer getId() {
        return id;
    }

    public Boolean getIsAttendanceMarked() {
        return isAttendanceMarked;
    }

    public Boolean getIsAttendancePublished() {
        return isAttendancePublished;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public String getParticipantFeedback() {
        return participantFeedback;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public String getPostTestScore() {
        return postTestScore;
    }

    public String getPreTestScore() {
        return preTestScore;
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

    public Integer getStoreId() {
        return storeId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public String getTrainer() {
        return trainer;
    }

    public String getTrainerFeedback() {
        return trainerFeedback;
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

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAttendanceMarked(Boolean isAttendanceMarked) {
        this.isAttendanceMarked = isAttendanceMarked;
    }

    public void setIsAttendancePublished(Boolean isAttendancePublished) {
        this.isAttendancePublished = isAttendancePublished;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public void setParticipantFeedback(String participantFeedback) {
        this.participantFeedback = participantFeedback;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public void setPostTestScore(String postTestScore) {
        this.postTestScore = postTestScore;
    }

    public void setPreTestScore(String preTestScore) {
        this.preTestScore = preTestScore;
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

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public void setTrainerFeedback(String trainerFeedback) {
        this.trainerFeedback = trainerFeedback;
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
