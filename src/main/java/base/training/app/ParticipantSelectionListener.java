package base.training.app;

/** Told about the rows of a training's participant list: a row ticked, the selection changed, a participant removed. */
public interface ParticipantSelectionListener {
    void onParticipantAdded(String userId);

    void onSelectionChanged(Boolean flag);

    void onParticipantRemoved(String userId);
}
