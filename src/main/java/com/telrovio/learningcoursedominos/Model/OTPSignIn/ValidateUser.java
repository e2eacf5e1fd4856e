/*
 * Holds the Gson-parsed result of a user check: a nested data object, three Boolean flags and a
 * message. Gson fills each field from its JSON key, and the setters only overwrite values. Nothing
 * ties the flags to each other, so a reader has to test each one.
 */
package com.telrovio.learningcoursedominos.Model.OTPSignIn;

import com.google.gson.annotations.SerializedName;

public class ValidateUser {

    /**
     * Gson builds this as the Data type from the data key, and it stays null when that key is
     * missing.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("is_mobile_no_present")
    private Boolean isMobileNoPresent;
    /**
     * This and the next flag are boxed. A missing or null key leaves null, so if
     * (getIs_user_active()) would throw NullPointerException; compare with Boolean.TRUE instead.
     */
    @SerializedName("is_user_active")
    private Boolean is_user_active;
    @SerializedName("is_user_valid")
    private Boolean is_user_valid;
    @SerializedName("message")
    private String message;

    public Data getData() {
        return data;
    }

    public Boolean getIsMobileNoPresent() {
        return isMobileNoPresent;
    }

    public Boolean getIs_user_active() {
        return is_user_active;
    }

    public Boolean getIs_user_valid() {
        return is_user_valid;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setIsMobileNoPresent(Boolean isMobileNoPresent) {
        this.isMobileNoPresent = isMobileNoPresent;
    }

    public void setIs_user_active(Boolean is_user_active) {
        this.is_user_active = is_user_active;
    }

    public void setIs_user_valid(Boolean is_user_valid) {
        this.is_user_valid = is_user_valid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
