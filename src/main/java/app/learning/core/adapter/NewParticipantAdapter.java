/*
 * Binds each ParticipantList to a new_participant_row and, on tap, opens the progression screen
 * for that participant. Row views are found once per holder. Each bind replaces the click
 * listener, so a tap always carries the participant the row shows now.
 */
package app.learning.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.NewParticipantsProgressionActivity;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantList;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * The manager's participants in the tabs of NewParticipantListActivity: name, employee code, job role and progression
 * percentage. A tap opens NewParticipantsProgressionActivity with participant_id, participant_name, emp_code, cp_id and
 * ucp_id as Strings.
 */
public class NewParticipantAdapter extends RecyclerView.Adapter<NewParticipantAdapter.ViewHolder> {

    public Activity activity;
    public List<ParticipantList> participants;

    public NewParticipantAdapter(Activity activity, List<ParticipantList> participants) {
        this.activity = activity;
        this.participants = participants;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.new_participant_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final, so the click listener created below can capture this bind's participant.
        final ParticipantList participant = participants.get(position);
        holder.name.setText(participant.getName());
        holder.empCode.setText(participant.getEmployeeId());
        holder.jobRole.setText(participant.getJobRole());
        // A null getCpPercentage shows "0%"; any other value is printed as it is, followed by "%",
        // so 45 gives "45%".
        holder.percentage.setText((participant.getCpPercentage() == null ? 0 : participant.getCpPercentage()) + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewParticipantsProgressionActivity.class);
                // participant_id, participant_name and emp_code are put exactly as the getters
                // return them.
                intent.putExtra("participant_id", participant.getId());
                intent.putExtra("participant_name", participant.getName());
                intent.putExtra("emp_code", participant.getEmployeeId());
                // If getCpId or getCurrentUcpId returns a null object, String.valueOf puts the
                // text "null".
                intent.putExtra("cp_id", String.valueOf(participant.getCpId()));
                intent.putExtra("ucp_id", String.valueOf(participant.getCurrentUcpId()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per inflated row in the constructor and reused across binds.
         */
        public TextView name, empCode, jobRole, percentage;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.participant_name);
            empCode = view.findViewById(R.id.participant_emp_code);
            jobRole = view.findViewById(R.id.participant_job_role);
            percentage = view.findViewById(R.id.participant_percentage);
        }
    }
}
