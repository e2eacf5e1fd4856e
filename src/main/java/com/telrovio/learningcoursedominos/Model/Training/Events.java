/*
 * Holds one training event inside a day's list, as Gson maps it from JSON. EventFinalResponse
 * holds a month and its EventMiddleResponse days, and each day holds a list of these objects. The
 * fields cover the training plus attendance, scores and feedback, each bound to its snake_case
 * key. Values are stored exactly as decoded, with no date or time parsing and no checks across
 * fields.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

public class Events {
    /**
     * attendance_status is text kept separately from the is_attendance_marked flag, and nothing
     * here keeps the two in agreement.
     */
    @SerializedName("attendance_status")
    private String attendanceStatus;

    @SerializedName("category")
    private String category;

    @SerializedName("code")
    private String code;

    @SerializedName("creator")
    private String creator;

    @SerializedName("description")
    private String description;

    /**
     * end_date and start_date are distinct keys from training_end_date and training_start_date,
     * and all four are unparsed strings.
     */
    @SerializedName("end_date")
    private String endDate;

    @SerializedName("end_time")
    private String endTime;

    /**
     * A boxed id, so it is null if the key is missing, and == between two Integer ids can be false
     * even when their values are equal.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * Both attendance flags are null when their keys are absent. Test them with
     * Boolean.TRUE.equals so that a null counts as false instead of throwing.
     */
    @SerializedName("is_attendance_marked")
    private Boolean isAttendanceMarked;

    @SerializedName("is_attendance_published")
    private Boolean isAttendancePublished;

    @SerializedName("meeting_link")
    private String meetingLink;

    @SerializedName("participant_feedback")
    private String participantFeedback;

    @SerializedName("participants_count")
    private Integer participantsCount;

    /**
     * The pre and post scores are text while total_score is an Integer, so comparing them needs
     * parsing. Integer.parseInt("6") gives 6, but an empty or null score throws
     * NumberFormatException.
     */
    @SerializedName("post_test_score")
    private String postTestScore;

    @SerializedName("pre_test_score")
    private String preTestScore;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("status")
    private String status;

    /**
     * store_id is numeric here, as in AllTrainingEvents. A non-numeric JSON string in this key
     * makes Gson throw JsonSyntaxException instead of storing it.
     */
    @SerializedName("store_id")
    private Integer storeId;

    @SerializedName("sub_category")
    private String subCategory;

    @SerializedName("title")
    private String title;

    /**
     * This is null when total_score is absent, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("total_score")
    private Integer totalScore;

    @SerializedName("trainer")
    private String trainer;

    /**
     * trainer_feedback and participant_feedback are independent strings, and either may be null.
     */
    @SerializedName("trainer_feedback")
    private String trainerFeedback;

    @SerializedName("trainer_id")
    private Integer trainerId;

    @SerializedName("training_end_date")
    private String trainingEndDate;

    @SerializedName("training_image")
    private String trainingImage;

    @SerializedName("training_start_date")
    private String trainingStartDate;

    @SerializedName("training_type")
    private String trainingType;

    @SerializedName("venue")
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

    /**
     * Returns the boxed value as stored, so callers must handle null before doing arithmetic.
     */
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

    /**
     * Accepts any Integer including null, with no range check.
     */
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
