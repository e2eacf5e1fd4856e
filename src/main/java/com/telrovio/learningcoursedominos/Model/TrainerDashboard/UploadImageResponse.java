package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import b.g.c.z.b_2;

public class UploadImageResponse {
    @b_2("download_url")
    private String downloadUrl;

    @b_2("upload_url")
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
