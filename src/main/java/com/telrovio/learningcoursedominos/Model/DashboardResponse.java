/*
 * Holds the dashboard payload as Gson parses it. It combines scalar counters with four lists of
 * nested models: news, career progressions, trainings and courses. Each field binds to the
 * snake_case key in its annotation, and nothing is computed here.
 */
package com.telrovio.learningcoursedominos.Model;

import com.google.gson.annotations.SerializedName;

import com.telrovio.learningcoursedominos.Model.CPIntgration.UserCareerProgression;
import com.telrovio.learningcoursedominos.Model.Dashboard.News;
import com.telrovio.learningcoursedominos.Model.Learning.NewLearning;
import com.telrovio.learningcoursedominos.Model.Training.TrainingDashboard;

import java.util.List;

public class DashboardResponse {

    /**
     * All six counters are boxed Integers, so a missing key leaves null instead of 0. Unboxing one
     * directly, for example into an int for display, throws a NullPointerException.
     */
    @SerializedName("career_progression")
    private Integer careerProgression;
    @SerializedName("course_assigned")
    private Integer courseAssigned;
    @SerializedName("participants_count")
    private Integer participantsCount;
    @SerializedName("pending_checklist_count")
    private Integer pendingChecklistCount;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("upcoming_trainings")
    private Integer upcomingTrainings;
    /**
     * Each list keeps its null initializer when its key is absent, while an empty JSON array gives
     * an empty list. Callers have to handle both cases.
     */
    @SerializedName("news")
    private List<News> news = null;
    /**
     * The key user_career_progressions is separate from career_progression above. One is a list of
     * records and the other a single number, so the two are not interchangeable.
     */
    @SerializedName("user_career_progressions")
    private List<UserCareerProgression> userCareerProgressions = null;
    @SerializedName("trainings")
    private List<TrainingDashboard> trainings = null;
    /**
     * The JSON key is courses but the field and its accessors are named learnings. Renaming either
     * side alone breaks the binding.
     */
    @SerializedName("courses")
    private List<NewLearning> learnings = null;

    public Integer getCareerProgression() {
        return careerProgression;
    }

    public Integer getCourseAssigned() {
        return courseAssigned;
    }

    public List<NewLearning> getLearnings() {
        return learnings;
    }

    public List<News> getNews() {
        return news;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public Integer getPendingChecklistCount() {
        return pendingChecklistCount;
    }

    public Integer getRank() {
        return rank;
    }

    public List<TrainingDashboard> getTrainings() {
        return trainings;
    }

    public Integer getUpcomingTrainings() {
        return upcomingTrainings;
    }

    public List<UserCareerProgression> getUserCareerProgressions() {
        return userCareerProgressions;
    }

    public void setCareerProgression(Integer careerProgression) {
        this.careerProgression = careerProgression;
    }

    public void setCourseAssigned(Integer courseAssigned) {
        this.courseAssigned = courseAssigned;
    }

    public void setLearnings(List<NewLearning> learnings) {
        this.learnings = learnings;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public void setPendingChecklistCount(Integer pendingChecklistCount) {
        this.pendingChecklistCount = pendingChecklistCount;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTrainings(List<TrainingDashboard> trainings) {
        this.trainings = trainings;
    }

    public void setUpcomingTrainings(Integer upcomingTrainings) {
        this.upcomingTrainings = upcomingTrainings;
    }

    public void setUserCareerProgressions(List<UserCareerProgression> userCareerProgressions) {
        this.userCareerProgressions = userCareerProgressions;
    }
}
