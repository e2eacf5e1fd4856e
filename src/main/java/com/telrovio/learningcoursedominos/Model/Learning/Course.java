package com.telrovio.learningcoursedominos.Model.Learning;

import b.g.c.z.b_2;

@SuppressWarnings("unused")
public class Course {
    @b_2("title")
    private String title;
    @b_2("is_active")
    private Boolean isActive;
    @b_2("course_code")
    private String courseCode;
    @b_2("image")
    private String image;
    @b_2("allow_access_after_due")
    private Boolean allowAccessAfterDue;
    @b_2("id")
    private Integer id;
    @b_2("redirect_url")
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
