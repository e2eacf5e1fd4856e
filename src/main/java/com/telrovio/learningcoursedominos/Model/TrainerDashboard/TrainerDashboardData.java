/*
 * Holds one month's counters from JSON: crt_created, crt_conducted, vt_created and vt_conducted,
 * plus a month number. All five are boxed Integers, so a missing key reads back as null, and
 * adding them with + unboxes and throws NullPointerException. Nothing here checks the month's
 * range or that a conducted count stays at or below its created count.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class TrainerDashboardData {

    @SerializedName("crt_conducted")
    private Integer crtConducted;
    @SerializedName("crt_created")
    private Integer crtCreated;
    /**
     * The value is kept as sent; whether months run from 1 or from 0 is decided by the JSON, not
     * by this class.
     */
    @SerializedName("month")
    private Integer month;
    @SerializedName("vt_conducted")
    private Integer vtConducted;
    @SerializedName("vt_created")
    private Integer vtCreated;

    public Integer getCrtConducted() {
        return crtConducted;
    }

    public Integer getCrtCreated() {
        return crtCreated;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getVtConducted() {
        return vtConducted;
    }

    public Integer getVtCreated() {
        return vtCreated;
    }

    public void setCrtConducted(Integer crtConducted) {
        this.crtConducted = crtConducted;
    }

    public void setCrtCreated(Integer crtCreated) {
        this.crtCreated = crtCreated;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setVtConducted(Integer vtConducted) {
        this.vtConducted = vtConducted;
    }

    public void setVtCreated(Integer vtCreated) {
        this.vtCreated = vtCreated;
    }
}
