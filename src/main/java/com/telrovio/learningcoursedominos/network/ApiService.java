package com.telrovio.learningcoursedominos.network;

import retrofit2.Call;
import retrofit2.http.*;

/**
 * The REST API of the backend. The session token travels in the "Authorization" header as the app saved it.
 */
public interface ApiService {

    // --- start and home dashboard ---

    /** The unread-notification count of the badge on every screen. */
    @GET("api/notifications/count/")
    Call<com.telrovio.learningcoursedominos.Model.Notification.NotificationCount> getNotificationCount(@Header("Authorization") String token);

    // --- sign-in ---

    // --- side menu, notifications, password ---

    // --- learning ---

    // --- career progression (learner) ---

    // --- manager ---

    // --- trainer: dashboard, trainings, detail ---

    // --- trainer: training form ---

    // --- trainer: participants, attendance ---

    // --- participant trainings ---
}
