/*
 * One entry of the totalCps list in CPListResponse, filled by Gson from the keys in its
 * @SerializedName annotations. It carries two identifiers, id and ucpId, along with a user id,
 * dates, an image, a title and a percentage. The accessors are plain, with no checks.
 */
package com.telrovio.learningcoursedominos.Model.CPNew;

import com.google.gson.annotations.SerializedName;

public class TotalCP {

    @SerializedName("assigned_on")
    private String assignedOn;
    /**
     * Raw string; a key that is missing or null leaves this null.
     */
    @SerializedName("completed_on")
    private String completedOn;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    /**
     * Integer, so a value like 66.7 makes Gson fail the parse of the whole response.
     */
    @SerializedName("percentage")
    private Integer percentage;
    @SerializedName("title")
    private String title;
    @SerializedName("ucp_id")
    private Integer ucpId;
    @SerializedName("user_id")
    private Integer userId;

    public String getAssignedOn() {
        return assignedOn;
    }

    public void setAssignedOn(String assignedOn) {
        this.assignedOn = assignedOn;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUcpId() {
        return ucpId;
    }

    public void setUcpId(Integer ucpId) {
        this.ucpId = ucpId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
