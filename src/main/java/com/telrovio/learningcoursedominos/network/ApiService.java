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

    /** The home dashboard: figures, career progressions, upcoming trainings and courses of the signed-in user. */
    @GET("api/dashboard/")
    Call<com.telrovio.learningcoursedominos.Model.DashboardResponse> getDashboard(@Header("Authorization") String token);

    // --- sign-in ---

    /** The brands, each with its countries (and their login type "otp" or "password"). */
    @GET("api/brands/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.BrandCountry.Brand>> getBrands();

    /** Checks the employee id and sends a new OTP. */
    @FormUrlEncoded
    @POST("api/login/")
    Call<com.telrovio.learningcoursedominos.Model.OTPSignIn.ValidateUser> login(@Field("employee_id") String employeeId, @Field("brand") String brand, @Field("country") String country);

    /** Checks the OTP and signs the user in. */
    @FormUrlEncoded
    @POST("api/login/otp/verify/")
    Call<com.telrovio.learningcoursedominos.Model.OTPSignIn.VerifyGeneratedOTP> verifyOtp(@Field("employee_id") String employeeId, @Field("otp") String otp, @Field("device_type") String deviceType, @Field("device_token") String deviceToken);

    /** Sends a new OTP. */
    @FormUrlEncoded
    @POST("api/login/otp/resend/")
    Call<com.telrovio.learningcoursedominos.Model.OTPSignIn.GenerateOTP> resendOtp(@Field("employee_id") String employeeId);

    /** Signs in by employee id and password. */
    @FormUrlEncoded
    @POST("api/login/password/")
    Call<com.telrovio.learningcoursedominos.Model.Login> loginWithPassword(@Field("employee_id") String employeeId, @Field("password") String password, @Field("brand") String brand, @Field("country") String country);

    /** Stores the signed-in user's new password (first-login screen and the side menu's screen). */
    @FormUrlEncoded
    @POST("api/password/change/")
    Call<com.google.gson.JsonObject> changePassword(@Header("Authorization") String token, @Field("new_password") String newPassword);

    // --- side menu, notifications, password ---

    /** The user's notifications, newest first, each with its read state; listing them marks them read. */
    @GET("api/notifications/")
    Call<com.telrovio.learningcoursedominos.Model.Notification.Notification_Response> getNotifications(@Header("Authorization") String token);

    // --- learning ---

    /** The user's courses ("My Courses"). */
    @GET("api/learning/courses/")
    Call<com.telrovio.learningcoursedominos.Model.Learning.LearningMainResponse> getCourses(@Header("Authorization") String token);

    /** The user's learning paths ("My Learning Path"). */
    @GET("api/learning/paths/")
    Call<com.telrovio.learningcoursedominos.Model.Learning.LibraryMainResponse> getLearningPaths(@Header("Authorization") String token);

    // --- career progression (learner) ---

    /** The user's current career progression with its modules, and all the user's progressions. */
    @GET("api/cp/users/{user_id}/progressions/")
    Call<com.telrovio.learningcoursedominos.Model.CPNew.CPListResponse> getCareerProgression(@Header("Authorization") String token, @Path("user_id") String userId, @Query("device") String device, @Query("search") String search, @Query("status") String status, @Query("from_date") String fromDate, @Query("to_date") String toDate);

    /** One assigned progression of a user with its modules, submodules and items (the user's own, or a participant's for the manager). */
    @GET("api/cp/users/{user_id}/cps/{cp_id}/ucps/{ucp_id}/")
    Call<com.telrovio.learningcoursedominos.Model.CPNew.CPDashboardNew> getCpDetail(@Header("Authorization") String token, @Path("user_id") String userId, @Path("cp_id") String cpId, @Path("ucp_id") String ucpId);

    /** One module of the user's progression with its submission state. */
    @GET("api/cp/users/{user_id}/cps/{cp_id}/ucps/{ucp_id}/modules/{module_id}/")
    Call<com.telrovio.learningcoursedominos.Model.CPIntgration.Final> getModuleDetails(@Header("Authorization") String token, @Path("user_id") String userId, @Path("cp_id") String cpId, @Path("ucp_id") String ucpId, @Path("module_id") String moduleId);

    /** Submits the learner's submodules {"sub_modules_ids": [...]}. */
    @POST("api/cp/users/{user_id}/submit/")
    Call<com.google.gson.JsonObject> submitModules(@Header("Authorization") String token, @Path("user_id") String userId, @Body com.google.gson.JsonObject body);

    /** Marks one declaration or checklist item of the learner ("true"/"false"). */
    @FormUrlEncoded
    @POST("api/cp/users/{user_id}/ucps/{ucp_id}/items/{item_id}/mark/")
    Call<com.google.gson.JsonObject> markLearningItem(@Header("Authorization") String token, @Path("user_id") String userId, @Path("ucp_id") String ucpId, @Path("item_id") Integer itemId, @Field("value") String value);

    // --- manager ---

    /** A participant's progression with its modules (the same data as getCpDetail). */
    @GET("api/cp/users/{user_id}/cps/{cp_id}/ucps/{ucp_id}/")
    Call<com.telrovio.learningcoursedominos.Model.CPNew.CPDashboardNew> getParticipantDashboard(@Header("Authorization") String token, @Path("user_id") String participantId, @Path("cp_id") String cpId, @Path("ucp_id") String ucpId);

    /** One module of a participant's progression as the manager's role sees it. */
    @GET("api/manager/participants/{participant_id}/roles/{role}/cps/{cp_id}/modules/{module_id}/")
    Call<com.telrovio.learningcoursedominos.Model.CPIntgration.Module> getModule(@Path("participant_id") String participantId, @Path("role") String role, @Path("cp_id") String cpId, @Path("module_id") Integer moduleId, @Header("Authorization") String token);

    /** Saves the manager's marks {"checked_ids": [...], "unchecked_ids": [...]} of a participant's module. */
    @POST("api/manager/participants/{participant_id}/modules/{module_id}/checklist/save/")
    Call<com.google.gson.JsonObject> saveChecklist(@Header("Authorization") String token, @Path("participant_id") String participantId, @Path("module_id") Integer moduleId, @Body com.google.gson.JsonObject body);

    /** Submits (or, as approver, approves) a participant's module checklists. */
    @POST("api/manager/participants/{participant_id}/roles/{role}/modules/{module_id}/checklist/submit/")
    Call<com.google.gson.JsonObject> submitChecklist(@Header("Authorization") String token, @Path("participant_id") String participantId, @Path("role") String role, @Path("module_id") Integer moduleId, @Body com.google.gson.JsonObject body);

    /** The manager's participants (users whose manager is the signed-in user), one page, filtered by the search text. */
    @GET("api/manager/participants/")
    Call<com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse> getParticipants(@Header("Authorization") String token, @Query("role") String role, @Query("page") int page, @Query("search") String search);

    /** The manager's participants with a submitted checklist awaiting the manager (pending OJT). */
    @GET("api/manager/participants/pending-ojt/")
    Call<com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse> getPendingOjtParticipants(@Header("Authorization") String token, @Query("role") String role, @Query("page") int page, @Query("search") String search);

    /** A participant's current career-progression dashboard (older manager flow). */
    @GET("api/manager/participants/{participant_id}/cp-dashboard/")
    Call<com.telrovio.learningcoursedominos.Model.CPIntgration.CPDashboard> getCpDashboard(@Header("Authorization") String token, @Path("participant_id") String participantId);

    /** The modules of a participant's career progression with their counts (older manager flow). */
    @GET("api/manager/participants/{participant_id}/module-list/")
    Call<com.telrovio.learningcoursedominos.Model.CareerProgression.FinalResponse> getModuleList(@Path("participant_id") String participantId, @Query("role") String role, @Query("cp_id") String cpId, @Header("Authorization") String token);

    // --- trainer: dashboard, trainings, detail ---

    /** The trainer's VT and CRT trainings created and conducted, one entry per month. */
    @GET("api/trainer/dashboard/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainerDashboardResponse> getTrainerDashboard(@Header("Authorization") String token);

    /** The trainer's trainings of one type ("VT", "CRT"), within fdate..ldate ("MMM dd, yyyy") when given. */
    @GET("api/trainer/trainings/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetailsResponse> getTrainerTrainings(@Header("Authorization") String token, @Query("training_type") String trainingType, @Query("fdate") String fromDate, @Query("ldate") String toDate);

    /** One training's details as the trainer sees them. */
    @GET("api/trainer/trainings/{id}/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails> getTrainingDetails(@Header("Authorization") String token, @Path("id") String trainingId);

    /** Makes the training's attendance OTP ("otp"). */
    @POST("api/trainer/trainings/{id}/otp/")
    Call<com.google.gson.JsonObject> generateOtp(@Header("Authorization") String token, @Path("id") String trainingId);

    /** Changes a training's duration (minutes); the server moves its end time. */
    @FormUrlEncoded
    @POST("api/trainer/trainings/{id}/duration/")
    Call<com.google.gson.JsonObject> updateTrainingDuration(@Header("Authorization") String token, @Path("id") String trainingId, @Field("time") String time, @Field("duration") String duration, @Field("source") String source);

    // --- trainer: training form ---

    /** The categories of the training form. */
    @GET("api/form/categories/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.CategoryResponse>> getBasicCategories(@Header("Authorization") String token);

    /** The subcategories of one category. */
    @GET("api/form/categories/{category_id}/subcategories/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.CategoryResponse>> getSubcategories(@Header("Authorization") String token, @Path("category_id") String categoryId);

    /** The training names of a category and subcategory. */
    @GET("api/form/training-names/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingNameResponse>> getTrainingNames(@Header("Authorization") String token, @Query("category_id") String categoryId, @Query("sub_category_id") String subcategoryId);

    /** One training name with its courses (the training form's course rows). */
    @GET("api/form/training-names/{id}/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails> getTrainingNameDetails(@Header("Authorization") String token, @Path("id") String trainingNameId);

    /** The locations (stores) the user may train in, by role ("manager", "trainingace") and level ("store"). */
    @GET("api/form/locations/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingLocationResponse>> getLocations(@Header("Authorization") String token, @Query("role") String role, @Query("location_type") String locationType);

    /** The course catalogue a course row chooses from. */
    @GET("api/form/courses/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.CourseListResponse>> getCourseList(@Header("Authorization") String token);

    /** An upload URL for a cover image, and the URL it will be served from. */
    @FormUrlEncoded
    @POST("api/form/uploads/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.UploadImageResponse> requestUploadUrl(@Field("file_name") String fileName, @Header("Authorization") String token);

    /** Uploads a file (multipart "file") to an upload URL. */
    @Multipart
    @POST
    Call<okhttp3.ResponseBody> uploadImage(@Url String uploadUrl, @Part okhttp3.MultipartBody.Part file);

    /** Creates a training (no training_id) or updates one of the trainer's trainings. */
    @FormUrlEncoded
    @POST("api/form/trainings/save/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails> saveTraining(@Header("Authorization") String token, @Field("training_id") String trainingId,
            @Field("category_id") String categoryId, @Field("sub_category_id") String subcategoryId,
            @Field("training_name_id") String trainingNameId, @Field("training_type") String trainingType,
            @Field("store_id") String storeId, @Field("duration") String duration,
            @Field("training_start_date") String startDate, @Field("start_time") String startTime,
            @Field("training_end_date") String endDate, @Field("description") String description,
            @Field("training_image") String trainingImage, @Field("courses") String courseIds);

    // --- trainer: participants, attendance ---

    /** The participants of a training with their attendance, scores and feedbacks (the trainer's attendance list). */
    @GET("api/attendance/{training_id}/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.Training.TrainerFeedbackFinalResponse>> getAttendanceList(@Header("Authorization") String token, @Path("training_id") String trainingId);

    /** Records a participant's attendance, pre and post scores ("00".."05") and the trainer's feedback. */
    @FormUrlEncoded
    @POST("api/attendance/{training_id}/users/{user_id}/mark/")
    Call<com.google.gson.JsonObject> markAttendance(@Header("Authorization") String token, @Path("training_id") String trainingId, @Path("user_id") String userId,
            @Field("pre_test_score") String preScore, @Field("post_test_score") String postScore, @Field("attendance_status") String attendanceStatus, @Field("trainer_feedback") String feedback);

    /** The job roles of the participant filter. */
    @GET("api/participants/job-roles/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.JobRoleResponse>> getJobRoles(@Header("Authorization") String token);

    /** Staff who may join a training, by job role, store (location) and search text. */
    @GET("api/participants/{training_id}/candidates/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.ParticipantListTrainerResponse> getParticipantList(@Header("Authorization") String token, @Path("training_id") String trainingId,
            @Query("job_role") String jobRoleId, @Query("search") String query, @Query("location_type") String locationType, @Query("location") String location);

    /** Adds participants (comma-separated user ids) to a training. */
    @FormUrlEncoded
    @POST("api/participants/{training_id}/add/")
    Call<okhttp3.ResponseBody> addParticipants(@Header("Authorization") String token, @Path("training_id") String trainingId, @Field("users") String userIds);

    /** The participants of a training, optionally searched. */
    @GET("api/participants/{training_id}/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.TrainerDashboard.TotalParticipantResponse>> getTotalParticipants(@Header("Authorization") String token, @Path("training_id") String trainingId, @Query("search") String search);

    /** Removes participants (comma-separated user ids) from a training. */
    @FormUrlEncoded
    @POST("api/participants/{training_id}/remove/")
    Call<okhttp3.ResponseBody> removeParticipants(@Header("Authorization") String token, @Path("training_id") String trainingId, @Field("users") String userIds);

    /** Adds a training's participants from a file of employee ids (multipart "file"). */
    @Multipart
    @POST("api/participants/{training_id}/bulk/")
    Call<com.telrovio.learningcoursedominos.Model.TrainerDashboard.BulkUploadResponse> bulkUploadParticipants(@Header("Authorization") String token, @Path("training_id") String trainingId, @Part okhttp3.MultipartBody.Part file);

    // --- participant trainings ---

    /** The user's trainings of a day ("" for the server's default day: today) grouped by month and day. */
    @GET("api/participant/users/{user_id}/events/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.Training.EventFinalResponse>> getEvents(@Header("Authorization") String token, @Path("user_id") String userId,
            @Query("view") String view, @Query("direction") String direction, @Query("page") int page, @Query("page_size") int pageSize, @Query("date") String date);

    /** All the user's trainings as a month timeline (the app sends no token here, only the user id). */
    @GET("api/participant/users/{user_id}/trainings/")
    Call<java.util.List<com.telrovio.learningcoursedominos.Model.Training.AllTrainingResponse>> getTrainings(@Path("user_id") String userId, @Query("role") String role,
            @Query("view") String view, @Query("direction") String direction, @Query("page") int page, @Query("page_size") int pageSize);

    /** One training as the participant sees it. */
    @GET("api/participant/trainings/{id}/")
    Call<com.telrovio.learningcoursedominos.Model.Training.Events> getTrainingDetail(@Header("Authorization") String token, @Path("id") String trainingId);

    /** The user's part in a training: attendance, scores, both feedbacks and the courses. */
    @GET("api/participant/trainings/{id}/users/{user_id}/")
    Call<com.telrovio.learningcoursedominos.Model.Training.TrainerFeedback> getUserTraining(@Header("Authorization") String token, @Path("id") String trainingId, @Path("user_id") String userId);

    /** Stores the participant's feedback on a training. */
    @FormUrlEncoded
    @POST("api/participant/trainings/{id}/users/{user_id}/feedback/")
    Call<com.google.gson.JsonObject> submitTrainingFeedback(@Header("Authorization") String token, @Path("id") String trainingId, @Path("user_id") String userId, @Field("feedback") String feedback);

    /** Checks the attendance OTP the trainer generated; a right one marks the participant present. */
    @FormUrlEncoded
    @POST("api/participant/trainings/{id}/users/{user_id}/otp/")
    Call<com.google.gson.JsonObject> verifyTrainingOtp(@Header("Authorization") String token, @Path("id") String trainingId, @Path("user_id") String userId, @Field("otp") String otp);
}
