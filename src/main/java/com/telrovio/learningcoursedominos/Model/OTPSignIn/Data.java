/*
 * Three employee fields that Gson fills from snake_case JSON keys. LoginCallback reads the first
 * name from a reply's data object and passes it on as the "name" extra.
 */
package com.telrovio.learningcoursedominos.Model.OTPSignIn;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Each field stays null when its key is absent. LoginCallback handles only a missing data
     * object, not a missing name inside it.
     */
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
