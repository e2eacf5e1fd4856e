package backend;

/** Part of the backend replacement: the route classes of each area of the app, registered at start. */
class Areas {
    static void register(Backend b) {
        Home.register(b);
        Menu.register(b);
        Learning.register(b);
        Career.register(b);
        OldManager.register(b);
        SignIn.register(b);
        TrainingForm.register(b);
        Participants.register(b);
        Attendance.register(b);
        ParticipantTrainings.register(b);
        Trainer.register(b);
    }
}
