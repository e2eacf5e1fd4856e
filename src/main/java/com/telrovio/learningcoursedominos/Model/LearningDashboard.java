/*
 * Plain value holder for one dashboard learning tile. A title, an integer percentage and an int
 * image are set through the constructor and read back through getters and setters.
 */
package com.telrovio.learningcoursedominos.Model;

public class LearningDashboard {
    private String title;
    private int percentage;
    /**
     * The image is an int value rather than a string, so callers supply and interpret it
     * themselves.
     */
    private int image;

    public LearningDashboard(String title, int percentage, int image) {
        this.title = title;
        this.percentage = percentage;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
