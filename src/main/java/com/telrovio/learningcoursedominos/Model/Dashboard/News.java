/*
 * A plain news item that Gson fills from the JSON keys named in each SerializedName. The setters
 * let code build or change an item by hand.
 */
package com.telrovio.learningcoursedominos.Model.Dashboard;

import com.google.gson.annotations.SerializedName;

public class News {

    /**
     * Integer rather than int, so a reply without "id" leaves it null instead of 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The image value is kept exactly as received. No URL check or loading happens here.
     */
    @SerializedName("image")
    private String image;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
