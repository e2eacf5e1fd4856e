package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

public class TrainerFeedbackResponse {

    @b_2("participant_feedback")
    private String participantFeedback;

    @b_2("trainer_feedback")
    private String trainerFeedback;

    @b_2("total_score")
    private String totalScore;

    @b_2("pre_test_score")
    private String preTestScore;

    @b_2("post_test_score")
    private String postTestScore;

    @b_2("attendance_status")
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
}
