/*
 * Holds one dashboard payload as Gson binds it from JSON through the @SerializedName keys, with
 * plain getters and setters and no logic of its own. Callers read the counts, the text fields and
 * the news list after deserialization, and nothing here validates or derives a value.
 */
package com.telrovio.learningcoursedominos.Model.Dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dashboard {
    @SerializedName("rank")
    private String rank;
    /**
     * The int fields stay 0 when their key is absent or null in the JSON, because Gson does not
     * assign null to a primitive field, so a missing count cannot be told apart from a real zero.
     */
    @SerializedName("course_assigned")
    private int courseAssigned;
    @SerializedName("participants_count")
    private int participants_count;
    @SerializedName("pending_checklist_count")
    private int pending_checklist_count;
    /**
     * Stays null when the "news" key is missing or null, so callers must check it before
     * iterating.
     */
    @SerializedName("news")
    private List<News> news = null;
    @SerializedName("upcoming_trainings")
    private int upcomingTrainings;
    @SerializedName("career_progression")
    private String careerProgression;
    /**
     * A primitive boolean, so an absent "token_valid" key reads as false.
     */
    @SerializedName("token_valid")
    private boolean tokenValid;

    public String getCareerProgression() {
        return careerProgression;
    }

    public int getCourseAssigned() {
        return courseAssigned;
    }

    public List<News> getNews() {
        return news;
    }

    public int getParticipants_count() {
        return participants_count;
    }

    public int getPending_checklist_count() {
        return pending_checklist_count;
    }

    public String getRank() {
        return rank;
    }

    public int getUpcomingTrainings() {
        return upcomingTrainings;
    }


    public boolean isTokenValid() {
        return tokenValid;
    }

    public void setCareerProgression(String careerProgression) {
        this.careerProgression = careerProgression;
    }


    public void setCourseAssigned(int courseAssigned) {
        this.courseAssigned = courseAssigned;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setParticipants_count(int participants_count) {
        this.participants_count = participants_count;
    }

    public void setPending_checklist_count(int pending_checklist_count) {
        this.pending_checklist_count = pending_checklist_count;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }


    public void setTokenValid(boolean tokenValid) {
        this.tokenValid = tokenValid;
    }

    public void setUpcomingTrainings(int upcomingTrainings) {
        this.upcomingTrainings = upcomingTrainings;
    }
}
