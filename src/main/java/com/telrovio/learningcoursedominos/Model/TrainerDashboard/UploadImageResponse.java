/*
 * Carries the two URL strings that Gson reads from the download_url and upload_url keys. The class
 * only stores them and makes no request itself.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {
    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("upload_url")
    private String uploadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
