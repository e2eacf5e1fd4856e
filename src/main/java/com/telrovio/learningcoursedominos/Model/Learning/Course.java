/*
 * Carries one course record bound from JSON by Gson, with getters and setters that only read and
 * write the fields.
 */
package com.telrovio.learningcoursedominos.Model.Learning;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Course {
    @SerializedName("title")
    private String title;
    /**
     * The Boolean flags are boxed and stay null when their key is absent, so unboxing
     * getIsActive() or getAllowAccessAfterDue() directly in a condition throws
     * NullPointerException.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("course_code")
    private String courseCode;
    @SerializedName("image")
    private String image;
    @SerializedName("allow_access_after_due")
    private Boolean allowAccessAfterDue;
    /**
     * Integer rather than int, so a missing "id" yields null, and a fractional JSON number such as
     * 3.5 makes Gson throw instead of rounding.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Kept as raw text, and nothing here checks that it parses as a URL.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;


    public Boolean getAllowAccessAfterDue() {
        return allowAccessAfterDue;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTitle() {
        return title;
    }


    public void setAllowAccessAfterDue(Boolean allowAccessAfterDue) {
        this.allowAccessAfterDue = allowAccessAfterDue;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
