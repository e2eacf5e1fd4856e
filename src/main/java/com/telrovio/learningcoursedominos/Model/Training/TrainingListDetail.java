/*
 * Holds the details of one training as parsed by Gson: schedule, place, people, status, media and
 * course lists. Dates, times and ids are kept as the raw JSON text, while counts and the trainer
 * id are boxed numbers and the publish flag a boxed Boolean, so any absent key leaves null. The
 * accessors only read and write the fields, with no parsing or checks.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingListDetail {

    /**
     * Date and time of day arrive as separate strings; combining or parsing them is left to
     * callers.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("creator")
    private String creator;

    @SerializedName("description")
    private String description;

    @SerializedName("category")
    private String category;

    @SerializedName("title")
    private String title;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("start_time")
    private String startTime;

    /**
     * Null when the key is absent; unboxing it in a condition then throws NullPointerException.
     */
    @SerializedName("is_attendance_published")
    private Boolean isAttendancePublished;

    @SerializedName("code")
    private String code;

    @SerializedName("trainer")
    private String trainer;

    @SerializedName("venue")
    private String venue;

    @SerializedName("status")
    private String status;

    @SerializedName("training_type")
    private String trainingType;

    /**
     * Image is a string as sent; this class does not load or check it.
     */
    @SerializedName("training_image")
    private String trainingImage;

    /**
     * Integer, while the training's own id below is a String.
     */
    @SerializedName("trainer_id")
    private Integer trainerId;

    @SerializedName("sub_category")
    private String subCategory;

    @SerializedName("store_id")
    private String storeId;

    /**
     * Boxed count: null, not zero, when the key is absent.
     */
    @SerializedName("participants_count")
    private Integer participantsCount;

    @SerializedName("meeting_link")
    private String meetingLink;

    @SerializedName("id")
    private String id;

    /**
     * Element type Object, so Gson builds each element by JSON kind: objects as LinkedTreeMap,
     * numbers as Double, strings as String; no element becomes a course model.
     */
    @SerializedName("form_courses")
    private List<Object> formCourses = null;

    /**
     * Same Object element handling as formCourses; the explicit null equals the default, so a
     * missing key leaves null.
     */
    @SerializedName("courses")
    private List<Object> courses = null;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object's list.
     */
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

    /**
     * Id is a String here even when the JSON gives a number, since Gson's String adapter keeps the
     * number's text.
     */
    public String getId() {
        return id;
    }

    public Boolean getIsAttendancePublished() {
        return isAttendancePublished;
    }

    /**
     * Link is returned as given, with no check of its form.
     */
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

    /**
     * Stores the given list reference without copying it.
     */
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

    /**
     * Accepts null, which later reads back the same as an absent count.
     */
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
