package com.telrovio.learningcoursedominos.Model.CareerProgression;

import b.g.c.z.b_2;

import java.util.List;

public class FinalResponse {

    @b_2("cover_photo")
    private String coverPhoto;
    @b_2("cp_current_level")
    private Object cpCurrentLevel;
    @b_2("id")
    private Integer id;
    @b_2("modules")
    private List<ModuleResponse> modules = null;
    @b_2("participants_count")
    private Integer participantsCount;
    @b_2("status")
    private String status;
    @b_2("title")
    private String title;
    @b_2("user_name")
    private String userName;

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public Object getCpCurrentLevel() {
        return cpCurrentLevel;
    }

    public Integer getId() {
        return id;
    }

    public List<ModuleResponse> getModules() {
        return modules;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setCpCurrentLevel(Object cpCurrentLevel) {
        this.cpCurrentLevel = cpCurrentLevel;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModules(List<ModuleResponse> modules) {
        this.modules = modules;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
