/*
 * Holds three display strings for one item (a title, an assigned date and a progress percentage),
 * set together by the constructor and changeable one at a time through the setters.
 */
package com.telrovio.learningcoursedominos.Model.CP;

public class CP_main_items {


    private String title;


    private String assigned_date;
    private String progress_percent;

    /**
     * All three values are kept exactly as passed, with no parsing or null checks, so a percentage
     * such as "75" stays text.
     */
    public CP_main_items(String title, String assigned_date,String progress_percent) {
        this.title = title;
        this.assigned_date = assigned_date;
        this.progress_percent = progress_percent;

    }

    public String getAssigned_date() {
        return assigned_date;
    }

    public String getProgress_percent() {
        return progress_percent;
    }

    public String getTitle() {
        return title;
    }

    public void setAssigned_date(String assigned_date) {
        this.assigned_date = assigned_date;
    }

    public void setProgress_percent(String progress_percent) {
        this.progress_percent = progress_percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
