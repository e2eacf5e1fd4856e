/*
 * Holds one training record that Gson maps to and from a JSON object, with each field bound to the
 * snake_case key in its @SerializedName annotation. Gson writes the private fields directly by
 * reflection, not through the setters, and any key with no matching field is ignored. Times,
 * dates, status text and the store id stay as raw strings, so any parsing or formatting is left to
 * callers. Nested courses arrive as a typed list, while form_courses is read as untyped objects.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingDetails {
    @SerializedName("category")
    private String category;
    @SerializedName("code")
    private String code;
    @SerializedName("creator")
    private String creator;

    @SerializedName("description")
    private String description;

    /**
     * end_time and start_time are stored exactly as the server sends them, and nothing here checks
     * their format or that the end comes after the start.
     */
    @SerializedName("end_time")
    private String endTime;

    /**
     * This is a boxed Integer, so an absent or JSON null id stays null instead of becoming 0.
     * Unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * This is a boxed Boolean, so it is null when the key is missing, which is a different value
     * from false. Use Boolean.TRUE.equals(...) to test it instead of unboxing, because unboxing
     * null throws.
     */
    @SerializedName("is_attendance_published")
    private Boolean isAttendancePublished;

    @SerializedName("meeting_link")
    private String meetingLink;

    @SerializedName("original_status")
    private String originalStatus;

    /**
     * participants_attended and participants_count are decoded separately and the class never
     * relates them. Nothing guarantees that attended is at most count, and either one may be null.
     */
    @SerializedName("participants_attended")
    private Integer participantsAttended;

    @SerializedName("participants_count")
    private Integer participantsCount;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("status")
    private String status;

    /**
     * store_id is a String here, while the event classes in the Training package declare it as
     * Integer. Gson still accepts a JSON number for this field, turning 12 into the text "12".
     */
    @SerializedName("store_id")
    private String storeId;

    @SerializedName("sub_category")
    private String subCategory;

    @SerializedName("title")
    private String title;

    @SerializedName("trainer")
    private String trainer;

    @SerializedName("trainer_id")
    private Integer trainerId;

    /**
     * training_start_date and training_end_date are kept apart from start_time and end_time, and
     * the class holds no link between a date and its time.
     */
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

    /**
     * Because the element type is only Object, Gson decodes each entry as a generic value. A JSON
     * object becomes a LinkedTreeMap, a number becomes a Double (so 3 reads back as 3.0), and text
     * becomes a String. The null initializer means the list stays null, not empty, when the key is
     * absent.
     */
    @SerializedName("form_courses")
    private List<Object> formCourses = null;
    /**
     * Gson fills this with TrainingDetailCourses elements. It is null, not an empty list, when
     * "courses" is missing, so check for null before iterating.
     */
    @SerializedName("courses")
    private List<TrainingDetailCourses> courses = null;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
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

    /**
     * Callers must cast each element to its runtime type, for example to a Map for an object
     * entry, because the declared type is Object.
     */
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

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through this object.
     */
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
