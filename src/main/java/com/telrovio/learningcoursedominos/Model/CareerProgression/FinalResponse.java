/*
 * Top of a parsed response tree. Gson fills the fields from the named JSON keys and turns the
 * modules array into ModuleResponse records, each holding its own sub-module list, so readers walk
 * modules, then sub-modules, then learning items. The accessors do no checks and no copying.
 */
package com.telrovio.learningcoursedominos.Model.CareerProgression;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinalResponse {

    @SerializedName("cover_photo")
    private String coverPhoto;
    /**
     * This is typed as Object, so its Java type follows the JSON value: a number such as 2 comes
     * back as the Double 2.0, and a nested object comes back as a Gson map, not a model class.
     */
    @SerializedName("cp_current_level")
    private Object cpCurrentLevel;
    @SerializedName("id")
    private Integer id;
    /**
     * This is null, not empty, when the key is absent or null. getModules returns this same list,
     * so any changes made through it are shared with this object.
     */
    @SerializedName("modules")
    private List<ModuleResponse> modules = null;
    @SerializedName("participants_count")
    private Integer participantsCount;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("user_name")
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
