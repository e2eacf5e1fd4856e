/*
 * Top-level list reply parsed by Gson. It pairs fields for the current CP, with that CP's modules
 * as ModuleNew items, with a list of TotalCP entries and a record count. The class only stores
 * what Gson writes through the @SerializedName keys. Nothing here checks that totalRecords equals
 * the size of totalCps, or that currentCpId appears among those entries. Absent keys leave the
 * boxed fields and both lists null.
 */
package com.telrovio.learningcoursedominos.Model.CPNew;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CPListResponse {

    @SerializedName("current_cp_assigned_on")
    private String currentCpAssignedOn;
    @SerializedName("current_cp_id")
    private Integer currentCpId;
    @SerializedName("current_cp_image")
    private String currentCpImage;
    /**
     * Stays null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("current_cp_modules")
    private List<ModuleNew> currentCpModules = null;
    @SerializedName("current_cp_percentage")
    private Integer currentCpPercentage;
    @SerializedName("current_cp_title")
    private String currentCpTitle;
    @SerializedName("current_ucp_id")
    private Integer currentUcpId;
    @SerializedName("total_cps")
    private List<TotalCP> totalCps = null;
    /**
     * A separate count read from the JSON, not derived from totalCps, so the two can differ: for
     * example, 25 here while totalCps holds 10 entries.
     */
    @SerializedName("total_records")
    private Integer totalRecords;

    public String getCurrentCpAssignedOn() {
        return currentCpAssignedOn;
    }

    public void setCurrentCpAssignedOn(String currentCpAssignedOn) {
        this.currentCpAssignedOn = currentCpAssignedOn;
    }

    public Integer getCurrentCpId() {
        return currentCpId;
    }

    public void setCurrentCpId(Integer currentCpId) {
        this.currentCpId = currentCpId;
    }

    public String getCurrentCpImage() {
        return currentCpImage;
    }

    public void setCurrentCpImage(String currentCpImage) {
        this.currentCpImage = currentCpImage;
    }

    public List<ModuleNew> getCurrentCpModules() {
        return currentCpModules;
    }

    public void setCurrentCpModules(List<ModuleNew> currentCpModules) {
        this.currentCpModules = currentCpModules;
    }

    public Integer getCurrentCpPercentage() {
        return currentCpPercentage;
    }

    public void setCurrentCpPercentage(Integer currentCpPercentage) {
        this.currentCpPercentage = currentCpPercentage;
    }

    public String getCurrentCpTitle() {
        return currentCpTitle;
    }

    public void setCurrentCpTitle(String currentCpTitle) {
        this.currentCpTitle = currentCpTitle;
    }

    public Integer getCurrentUcpId() {
        return currentUcpId;
    }

    public void setCurrentUcpId(Integer currentUcpId) {
        this.currentUcpId = currentUcpId;
    }

    public List<TotalCP> getTotalCps() {
        return totalCps;
    }

    /**
     * Keeps the given list reference without copying it, so later edits to that list are visible
     * through getTotalCps.
     */
    public void setTotalCps(List<TotalCP> totalCps) {
        this.totalCps = totalCps;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
