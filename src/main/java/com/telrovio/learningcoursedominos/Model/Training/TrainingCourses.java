/*
 * Describes one course in a training: its id, name, a key URL and whether the user finished it,
 * read by Gson from snake_case keys that the field names mirror.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

public class TrainingCourses {

    /**
     * Course id is text, not a number.
     */
    @SerializedName("course_id")
    private String course_id;

    @SerializedName("course_name")
    private String course_name;

    @SerializedName("litmos_key_url")
    private String litmos_key_url;

    /**
     * Boxed: null when the key is absent, and unboxing that null throws NullPointerException.
     */
    @SerializedName("is_completed")
    private Boolean is_completed;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public Boolean getIs_completed() {
        return is_completed;
    }

    public String getLitmos_key_url() {
        return litmos_key_url;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setIs_completed(Boolean is_completed) {
        this.is_completed = is_completed;
    }

    public void setLitmos_key_url(String litmos_key_url) {
        this.litmos_key_url = litmos_key_url;
    }
}
