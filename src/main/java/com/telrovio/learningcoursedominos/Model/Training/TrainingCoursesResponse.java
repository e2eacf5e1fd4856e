package com.telrovio.learningcoursedominos.Model.Training;

import b.g.c.z.b_2;

import java.util.List;

public class TrainingCoursesResponse {

    @b_2("courses")
    private List<TrainingCourses> trainingCourses;

    public List<TrainingCourses> getTrainingCourses() {
        return trainingCourses;
    }

    public void setTrainingCourses(List<TrainingCourses> trainingCourses) {
        this.trainingCourses = trainingCourses;
    }
}
