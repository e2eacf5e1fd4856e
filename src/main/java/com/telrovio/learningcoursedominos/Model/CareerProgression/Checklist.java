/*
 * Holds one checklist entry, built by its constructor from an item text, a status text and a
 * checked flag, and changed afterwards only through its setters. It has no SerializedName
 * annotations, so Gson would read and write the field names as they stand. The flag is a Boolean
 * wrapper and can be null.
 */
package com.telrovio.learningcoursedominos.Model.CareerProgression;

public class Checklist {
    private String checklist_item;
    private String checklist_status;
    private Boolean isChecked;

    public Checklist(String checklist_item, String checklist_status, Boolean isChecked) {
        this.checklist_item = checklist_item;
        this.checklist_status = checklist_status;
        this.isChecked = isChecked;
    }
    public Boolean getChecked() {
        return isChecked;
    }

    public String getChecklist_item() {
        return checklist_item;
    }

    public String getChecklist_status() {
        return checklist_status;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setChecklist_item(String checklist_item) {
        this.checklist_item = checklist_item;
    }

    public void setChecklist_status(String checklist_status) {
        this.checklist_status = checklist_status;
    }


}
