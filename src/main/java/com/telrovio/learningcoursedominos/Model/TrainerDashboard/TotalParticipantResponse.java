package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

/**
 * One participant of a training: the same fields as a member of staff who may be added to one.
 */
public class TotalParticipantResponse extends ParticipantListTrainer {
}
