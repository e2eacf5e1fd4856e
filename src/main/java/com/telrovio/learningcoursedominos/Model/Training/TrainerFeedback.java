/*
 * Holds one participant's training result as parsed by Gson: feedback texts, scores, attendance
 * flags and the training's courses with completion. Every field is a boxed type, so a key missing
 * from the JSON leaves it null rather than zero or false.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainerFeedback {

    @SerializedName("participant_feedback")
    private String participantFeedback;

    @SerializedName("trainer_feedback")
    private String trainerFeedback;

    /**
     * Parsed as an Integer, unlike the two test scores, which stay as the JSON's text.
     */
    @SerializedName("total_score")
    private Integer totalScore;

    @SerializedName("pre_test_score")
    private String preTestScore;

    @SerializedName("post_test_score")
    private String postTestScore;

    /**
     * Boxed Boolean: unboxing it in a condition throws NullPointerException when the key was
     * absent.
     */
    @SerializedName("attendance_status")
    private Boolean attendanceStatus;

    @SerializedName("is_attendance_marked")
    private Boolean isAttendanceMarked;

    public Boolean getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getParticipantFeedback() {
        return participantFeedback;
    }

    public String getPostTestScore() {
        return postTestScore;
    }

    public String getPreTestScore() {
        return preTestScore;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public String getTrainerFeedback() {
        return trainerFeedback;
    }

    public void setAttendanceStatus(Boolean attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setParticipantFeedback(String participantFeedback) {
        this.participantFeedback = participantFeedback;
    }

    public void setPostTestScore(String postTestScore) {
        this.postTestScore = postTestScore;
    }

    public void setPreTestScore(String preTestScore) {
        this.preTestScore = preTestScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public void setTrainerFeedback(String trainerFeedback) {
        this.trainerFeedback = trainerFeedback;
    }

    /** The training's courses, with this user's completion. */
    @SerializedName("courses")
    private List<TrainingCourses> courses;

    /**
     * Has no setter here; Gson fills the field directly by reflection.
     */
    public Boolean getIsAttendanceMarked() {
        return isAttendanceMarked;
    }

    /**
     * Returns the stored list itself, or null if the JSON had no courses key.
     */
    public List<TrainingCourses> getCourses() {
        return courses;
    }
}
