/*
 * Holds a participant's name, emp_code and attendance_status, with no JSON annotations on any
 * field. The two-argument constructor leaves attendance_status null, so callers of
 * getAttendance_status() must allow for null. The three-argument constructor sets all three
 * fields.
 */
package com.telrovio.learningcoursedominos.Model.Trainer;

public class ParticipantsList {

    private String name, emp_code, attendance_status;

    /**
     * attendance_status stays null until setAttendance_status is called.
     */
    public ParticipantsList(String name, String emp_code) {
        this.name = name;
        this.emp_code = emp_code;
    }

    public ParticipantsList(String name, String emp_code, String attendance_status) {
        this.name = name;
        this.emp_code = emp_code;
        this.attendance_status = attendance_status;
    }

    public String getAttendance_status() {
        return attendance_status;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public String getName() {
        return name;
    }

    public void setAttendance_status(String attendance_status) {
        this.attendance_status = attendance_status;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
