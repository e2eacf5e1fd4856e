/*
 * Shows each ParticipantListTrainer as a row and keeps the ticked rows in a ParticipantTicks. Each
 * bind first lets ParticipantTicks follow the selectAll flag, then fills the row and its tick from
 * the ticked set. A click on the tick box updates that set and tells the listener, with the id,
 * whether the row is now checked or unchecked. The ticked ids live in ParticipantTicks and not in
 * the row views, so ticks survive row recycling.
 */
package app.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ParticipantSelectionListener;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.ParticipantListTrainer;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * Staff who may join a training, each with a tick box; a tick or untick is told to the listener with the
 * participant's id. When selectAll is set (and the list notified) every row shows ticked.
 */
public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ViewHolder> {
    public Context context;
    public List<ParticipantListTrainer> participants;
    public ParticipantSelectionListener listener;
    public boolean selectAll;
    /**
     * Owns the ticked ids and the last applied selectAll value. A selectAll change made while no
     * row is rebound takes effect only at the next bind.
     */
    private final ParticipantTicks ticks = new ParticipantTicks();

    public ParticipantAdapter(Context context, List<ParticipantListTrainer> participants, ParticipantSelectionListener listener) {
        this.context = context;
        this.participants = participants;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs on every bind, but clears or refills the ticked set only when selectAll differs
        // from the value last applied, so single unticks made after a select-all are kept on later
        // binds.
        ticks.follow(selectAll, participants);
        ParticipantListTrainer participant = participants.get(position);
        // The id comes back from bind, so the click handler below records and reports the same id
        // the row shows.
        String id = ticks.bind(participant, holder.name, holder.empCode, holder.jobRole, holder.checkBox);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already flipped when onClick runs, so toggle reads the new state:
                // ticked goes to onParticipantChecked, unticked to onParticipantUnchecked.
                if (ticks.toggle(holder.checkBox, id)) {
                    listener.onParticipantChecked(id);
                } else {
                    listener.onParticipantUnchecked(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, empCode, jobRole;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            empCode = itemView.findViewById(R.id.emp_code);
            jobRole = itemView.findViewById(R.id.job_role);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
