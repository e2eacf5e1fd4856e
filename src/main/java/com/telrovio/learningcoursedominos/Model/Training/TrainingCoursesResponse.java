/*
 * Wraps the courses array of a response, read by Gson into a list of TrainingCourses; null when
 * the key is absent.
 */
package com.telrovio.learningcoursedominos.Model.Training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingCoursesResponse {

    @SerializedName("courses")
    private List<TrainingCourses> trainingCourses;

    public List<TrainingCourses> getTrainingCourses() {
        return trainingCourses;
    }

    public void setTrainingCourses(List<TrainingCourses> trainingCourses) {
        this.trainingCourses = trainingCourses;
    }
}
