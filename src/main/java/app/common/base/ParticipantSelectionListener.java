package app.common.base;

/** Told when a row of the participant selection is ticked or unticked, and when select-all changes. */
public interface ParticipantSelectionListener {
    void onParticipantUnchecked(String participantId);

    void onParticipantChecked(String participantId);

    void onSelectAllChanged(Boolean selected);
}
