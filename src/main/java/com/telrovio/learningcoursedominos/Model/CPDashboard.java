/*
 * Plain value holder for a dashboard row. Every field is set once through the constructor and
 * exposed through getters and setters, with no JSON mapping.
 */
package com.telrovio.learningcoursedominos.Model;

public class CPDashboard {
    private String title;
    /**
     * The module total is held as text rather than a number, so callers get it back exactly as
     * passed and must parse it themselves for arithmetic.
     */
    private String total_module;
    private int percent;
    private String description;

    /**
     * The arguments are stored in the same order as they are given, with no range check on
     * percent.
     */
    public CPDashboard(String title, String total_module, int percent, String description) {
        this.title = title;
        this.total_module = total_module;
        this.percent = percent;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_module() {
        return total_module;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_module(String total_module) {
        this.total_module = total_module;
    }
}
