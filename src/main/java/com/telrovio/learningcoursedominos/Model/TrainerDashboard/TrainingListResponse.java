/*
 * Declares no members, so Gson decoding JSON into it skips every key.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

public class TrainingListResponse {
}
