/*
 * Carries the Gson-parsed reply to an OTP request: two Boolean flags and a phone string, each read
 * through its getter after parsing. The flags are boxed, so a missing key gives null rather than
 * false. Boolean.TRUE.equals(getIsOtpSent()) treats null and false alike, while unboxing null
 * throws NullPointerException.
 */
package com.telrovio.learningcoursedominos.Model.OTPSignIn;

import com.google.gson.annotations.SerializedName;

public class GenerateOTP {

    @SerializedName("is_mobile_no_present")
    private Boolean isMobileNoPresent;
    @SerializedName("is_otp_sent")
    private Boolean isOtpSent;
    @SerializedName("phone")
    private String phone;

    public Boolean getIsMobileNoPresent() {
        return isMobileNoPresent;
    }

    public Boolean getIsOtpSent() {
        return isOtpSent;
    }

    public String getPhone() {
        return phone;
    }

    public void setIsMobileNoPresent(Boolean isMobileNoPresent) {
        this.isMobileNoPresent = isMobileNoPresent;
    }

    public void setIsOtpSent(Boolean isOtpSent) {
        this.isOtpSent = isOtpSent;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
