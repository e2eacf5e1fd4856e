package com.telrovio.learningcoursedominos.Model.CPNew;

import b.g.c.z.b_2;

public class TotalCP {

    @b_2("assigned_on")
    private String assignedOn;
    @b_2("completed_on")
    private String completedOn;
    @b_2("id")
    private Integer id;
    @b_2("image")
    private String image;
    @b_2("percentage")
    private Integer percentage;
    @b_2("title")
    private String title;
    @b_2("ucp_id")
    private Integer ucpId;
    @b_2("user_id")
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
