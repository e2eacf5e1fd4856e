/*
 * Pairs a participant's identity with their feedback and attendance, which Gson reads from the
 * nested attendance object into a TrainerFeedbackResponse.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

public class TrainerFeedbackFinalResponse {

    @SerializedName("id")
    private Integer id;

    @SerializedName("user_name")
    private String userName;

    /**
     * Numeric user id, while employee_id below is kept as a string.
     */
    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("employee_id")
    private String employeeId;

    /**
     * The JSON key is attendance although the nested object carries feedback and scores too; null
     * if the key is missing or null.
     */
    @SerializedName("attendance")
    private TrainerFeedbackResponse trainerFeedbackResponse;

    public String getEmployeeId() {
        return employeeId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the nested object itself, so changes made through its setters show here.
     */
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
