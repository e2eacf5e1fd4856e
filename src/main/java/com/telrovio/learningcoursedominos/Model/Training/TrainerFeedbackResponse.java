/*
 * Holds a participant's feedback, test scores and attendance flags as parsed by Gson, with the
 * same JSON keys as TrainerFeedback but no course list. All scores are strings, including
 * total_score, which TrainerFeedback reads as an Integer.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

public class TrainerFeedbackResponse {

    @SerializedName("participant_feedback")
    private String participantFeedback;

    @SerializedName("trainer_feedback")
    private String trainerFeedback;

    /**
     * Gson's String adapter also accepts a JSON number here and keeps its text, so parse it before
     * any arithmetic.
     */
    @SerializedName("total_score")
    private String totalScore;

    @SerializedName("pre_test_score")
    private String preTestScore;

    @SerializedName("post_test_score")
    private String postTestScore;

    /**
     * Boxed, so it is null when the key is absent; check before unboxing.
     */
    @SerializedName("attendance_status")
    private Boolean attendanceStatus;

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

    /**
     * Returns the raw text, such as "85", never a parsed number.
     */
    public String getTotalScore() {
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

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setTrainerFeedback(String trainerFeedback) {
        this.trainerFeedback = trainerFeedback;
    }

    /** Whether the trainer has submitted this participant's attendance. */
    @SerializedName("is_attendance_marked")
    private Boolean isAttendanceMarked;

    /**
     * Returns null rather than false when the JSON lacks the key.
     */
    public Boolean getIsAttendanceMarked() {
        return isAttendanceMarked;
    }
}
