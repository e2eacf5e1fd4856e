package app.common.base.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.ParticipantListTrainer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ticked rows of a participant list that has a "select all" switch, and the texts each participant row shows;
 * shared by the list of staff who may join a training and the list of its participants.
 */
public class ParticipantTicks {
    public final Set<String> checked = new HashSet<>();
    private boolean appliedSelectAll;

    /** When the switch changed since the last bind, every participant is ticked (switch set) or none. */
    public void follow(boolean selectAll, List<? extends ParticipantListTrainer> participants) {
        if (selectAll != appliedSelectAll) {
            appliedSelectAll = selectAll;
            checked.clear();
            if (selectAll) {
                for (ParticipantListTrainer participant : participants) checked.add(participant.getId() + "");
            }
        }
    }

    /** Shows the participant's name, employee code and "job role - store" and its tick; answers its id. */
    public String bind(ParticipantListTrainer participant, TextView name, TextView empCode, TextView jobRole, CheckBox checkBox) {
        String id = participant.getId() + "";
        name.setText(participant.getName());
        empCode.setText(participant.getEmployeeId());
        jobRole.setText(participant.getJobRole() + " - " + participant.getStore());
        checkBox.setOnClickListener(null);
        checkBox.setChecked(checked.contains(id));
        return id;
    }

    /** Records a click on the participant's tick box; answers whether it is now ticked. */
    public boolean toggle(CheckBox checkBox, String id) {
        if (checkBox.isChecked()) {
            checked.add(id);
            return true;
        }
        checked.remove(id);
        return false;
    }
}
