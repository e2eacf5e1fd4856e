/*
 * Pairs a course_id string and a course_name with an actual_course_id Integer. Gson can fill an
 * instance through the no-argument constructor, or code can build one with the three-argument
 * constructor. The two ids are kept separately, one as text and one as a number, and nothing keeps
 * them consistent.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class TrainingDetailCourses {

    @SerializedName("course_id")
    private String courseId;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("actual_course_id")
    private Integer actualCourseId;

    /**
     * Gives Gson a constructor to run before it sets fields. Without any no-argument constructor,
     * Gson would allocate instances without running one.
     */
    public TrainingDetailCourses() {
    }

    public TrainingDetailCourses(String courseId, String courseName, Integer actualCourseId) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.actualCourseId = actualCourseId;
    }

    public Integer getActualCourseId() {
        return actualCourseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setActualCourseId(Integer actualCourseId) {
        this.actualCourseId = actualCourseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
