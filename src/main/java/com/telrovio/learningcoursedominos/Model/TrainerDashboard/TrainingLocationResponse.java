package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import b.g.c.z.b_2;

public class TrainingLocationResponse {

    @b_2("branch_name")
    private String branchName;

    @b_2("id")
    private Integer id;

    @b_2("store_code")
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
