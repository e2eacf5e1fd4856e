/*
 * Holds one cp record as Gson reads it: ids, name, score and the current step out of a total. Each
 * accessor only reads or writes one field, and every number is boxed and may be null.
 */
package com.telrovio.learningcoursedominos.Model.CPIntgration;

import com.google.gson.annotations.SerializedName;

public class UserCareerProgression {
    @SerializedName("cp_id")
    private Integer cpId;
    @SerializedName("cp_name")
    private String cpName;
    @SerializedName("cp_score")
    private Integer cpScore;
    /**
     * currentStep, currentStepName and totalSteps are independent, and nothing relates them. A
     * ratio such as step 3 of 5 is left to callers, who need to guard against null and a zero
     * total.
     */
    @SerializedName("current_step")
    private Integer currentStep;
    @SerializedName("current_step_name")
    private String currentStepName;
    @SerializedName("total_steps")
    private Integer totalSteps;
    /**
     * ucp_id is a separate key from cp_id, and the class keeps both without linking them.
     */
    @SerializedName("ucp_id")
    private Integer ucp_id;

    public Integer getUcp_id() {
        return ucp_id;
    }

    public void setUcp_id(Integer ucp_id) {
        this.ucp_id = ucp_id;
    }

    public Integer getCpId() {
        return cpId;
    }

    public String getCpName() {
        return cpName;
    }

    public Integer getCpScore() {
        return cpScore;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public String getCurrentStepName() {
        return currentStepName;
    }

    public Integer getTotalSteps() {
        return totalSteps;
    }

    public void setCpId(Integer cpId) {
        this.cpId = cpId;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setCpScore(Integer cpScore) {
        this.cpScore = cpScore;
    }

    public void setCurrentStep(Integer currentStep) {
        this.currentStep = currentStep;
    }

    public void setCurrentStepName(String currentStepName) {
        this.currentStepName = currentStepName;
    }

    public void setTotalSteps(Integer totalSteps) {
        this.totalSteps = totalSteps;
    }

}
