/*
 * Models the Gson-parsed reply to an OTP check: a validity flag and a message, plus the user's
 * identity, images, roles and token. Each field is filled from the JSON key in its annotation, not
 * from the Java field name. Renaming a field leaves parsing intact, but changing an annotation
 * value stops that key from being read. Nothing here checks that the identity fields are present
 * when isOtpValid is true, so readers must handle null in any field.
 */
package com.telrovio.learningcoursedominos.Model.OTPSignIn;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyGeneratedOTP {

    @SerializedName("brand_logo")
    private String brand_logo;
    @SerializedName("country_logo")
    private String country_logo;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("first_name")
    private String firstName;
    /**
     * id and user_id are separate keys, and both are kept as String. Gson also accepts a JSON
     * number for a String field, so 42 in the reply becomes "42".
     */
    @SerializedName("id")
    private String id;
    /**
     * This flag and isOtpValid below are boxed, so an absent key leaves null rather than false.
     * Test them with Boolean.TRUE.equals(...) rather than unboxing.
     */
    @SerializedName("is_change_password_required")
    private Boolean isChangePasswordRequired;
    @SerializedName("is_otp_valid")
    private Boolean isOtpValid;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("message")
    private String message;
    @SerializedName("profile_img")
    private String profileImg;
    @SerializedName("profile_img_small")
    private String profileImgSmall;
    /**
     * The null initializer equals Java's default. A JSON roles array becomes a list of strings,
     * but an absent key leaves the list null, so check for null before iterating.
     */
    @SerializedName("roles")
    private List<String> roles = null;
    @SerializedName("token")
    private String token;
    @SerializedName("user_id")
    private String userId;

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getCountry_logo() {
        return country_logo;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsChangePasswordRequired() {
        return isChangePasswordRequired;
    }

    public Boolean getIsOtpValid() {
        return isOtpValid;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getProfileImgSmall() {
        return profileImgSmall;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChangePasswordRequired(Boolean isChangePasswordRequired) {
        this.isChangePasswordRequired = isChangePasswordRequired;
    }

    public void setIsOtpValid(Boolean isOtpValid) {
        this.isOtpValid = isOtpValid;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public void setProfileImgSmall(String profileImgSmall) {
        this.profileImgSmall = profileImgSmall;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRoles().
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
