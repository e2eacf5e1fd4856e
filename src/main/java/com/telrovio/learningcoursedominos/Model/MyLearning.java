/*
 * Plain value holder for a learning card. It offers three constructors that set more or fewer
 * fields, so whichever constructor is chosen decides which values are still defaults.
 */
package com.telrovio.learningcoursedominos.Model;

public class MyLearning {
    private int image;
    private String title;
    private int percent;
    private String due_date;
    private String assigned_date;

    /**
     * Only the title and image are set here, so percent stays 0 and both dates stay null.
     */
    public MyLearning(String title, int image) {
        this.title = title;
        this.image = image;
    }
    /**
     * Adds percent, but the two dates are still null, so getDue_date and getAssigned_date return
     * null for objects built this way.
     */
    public MyLearning(String title, int image, int percent) {
        this.title = title;
        this.image = image;
        this.percent = percent;
    }

    /**
     * The parameter order puts assigned_date before due_date and percent last. For example, ("X",
     * 1, "a", "d", 50) stores the assigned date "a" and the due date "d".
     */
    public MyLearning(String title, int image, String assigned_date, String due_date,int percent) {
        this.title = title;
        this.image = image;
        this.due_date = due_date;
        this.assigned_date= assigned_date;
        this.percent = percent;
    }

    public String getAssigned_date() {
        return assigned_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public int getImage() {
        return image;
    }

    public int getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setAssigned_date(String assigned_date) {
        this.assigned_date = assigned_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
