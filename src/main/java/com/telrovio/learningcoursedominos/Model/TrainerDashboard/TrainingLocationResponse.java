/*
 * Maps one location entry from JSON through Gson: a numeric id plus the branch_name and store_code
 * strings. The getters and setters do nothing beyond reading and writing each field.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class TrainingLocationResponse {

    @SerializedName("branch_name")
    private String branchName;

    @SerializedName("id")
    private Integer id;

    /**
     * store_code is text, so a value such as "007" keeps its leading zeros after decoding.
     */
    @SerializedName("store_code")
    private String storeCode;

    public String getBranchName() {
        return branchName;
    }

    public Integer getId() {
        return id;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
