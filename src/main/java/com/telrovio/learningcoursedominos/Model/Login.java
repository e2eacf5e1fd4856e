/*
 * Holds a login response that Gson parses. It carries the numeric and string ids, the name, logo
 * and image fields, the role list, the session token and a flag for a forced password change.
 * Every field binds to the key named in its annotation, and the class only stores and returns
 * values.
 */
package com.telrovio.learningcoursedominos.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Login {

    /**
     * The primitive int becomes 0 when the key is absent, unlike the boxed fields elsewhere.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("country_logo")
    private String country_logo;
    @SerializedName("brand_logo")
    private String brand_logo;
    /**
     * Both the user id and the employee id are strings, kept separate from the numeric id above.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * Typed as Object, so Gson produces whatever the JSON holds: a String, a Double, a map for a
     * nested object, or null. Callers must check the runtime type before casting.
     */
    @SerializedName("profile_img")
    private Object profileImg;
    @SerializedName("profile_img_small")
    private Object profileImgSmall;
    /**
     * Left null if the key is missing, so check it before calling contains or iterating.
     */
    @SerializedName("roles")
    private List<String> roles = null;
    @SerializedName("token")
    private String token;
    /**
     * This is a boxed Boolean that can be null. Testing it directly in an if statement unboxes it
     * and throws when the key was absent.
     */
    @SerializedName("is_change_password_required")
    private Boolean is_change_password_required;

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

    public int getId() {
        return id;
    }

    public Boolean getIs_change_password_required() {
        return is_change_password_required;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getProfileImg() {
        return profileImg;
    }

    public Object getProfileImgSmall() {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_change_password_required(Boolean is_change_password_required) {
        this.is_change_password_required = is_change_password_required;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfileImg(Object profileImg) {
        this.profileImg = profileImg;
    }

    public void setProfileImgSmall(Object profileImgSmall) {
        this.profileImgSmall = profileImgSmall;
    }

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
