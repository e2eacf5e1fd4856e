package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

public class TrainerFeedbackFinalResponse {

    @b_2("id")
    private Integer id;

    @b_2("user_name")
    private String userName;

    @b_2("user_id")
    private Integer userId;

    @b_2("employee_id")
    private String employeeId;

    @b_2("attendance")
    private TrainerFeedbackResponse trainerFeedbackResponse;

    public String getEmployeeId() {
        return employeeId;
    }

    public Integer getId() {
        return id;
    }

    public TrainerFeedbackResponse getTrainerFeedbackResponse() {
        return trainerFeedbackResponse;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTrainerFeedbackResponse(TrainerFeedbackResponse trainerFeedbackResponse) {
        this.trainerFeedbackResponse = trainerFeedbackResponse;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
