/*
 * Keeps two lists built from the one given. allParticipants stays as loaded, while participants is
 * what the rows show. filter rebuilds participants from allParticipants on each call, so both
 * narrowing and widening a search start from the full set. Each bind loads the photo through
 * Glide, and a tap opens ParticipantProgressionActivity for that row.
 */
package lib.learning.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrovio.learningcoursedominos.Activity.ParticipantProgressionActivity;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantList;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per participant in ParticipantListActivity: photo, name, employee id, job role and career-progression
 * percentage. A tap opens that participant's progression with "participant_id", "participant_name" and the list's
 * "api". filter(text) keeps the rows whose name or employee id contains the text.
 */
public class ParticipantListAdapter extends RecyclerView.Adapter<ParticipantListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, as Glide's context and to start the progression screen.
     */
    public Activity activity;
    /**
     * The rows currently shown; filter replaces its contents in place.
     */
    public List<ParticipantList> participants;
    /**
     * Never changed after construction; the source every filter reads.
     */
    public List<ParticipantList> allParticipants;
    /**
     * Sent unchanged as the "api" extra.
     */
    public String apiType;

    public ParticipantListAdapter(Activity activity, List<ParticipantList> participants, String apiType) {
        this.activity = activity;
        // Both lists are copies, so later changes to the caller's list do not reach the adapter.
        this.participants = new ArrayList<>(participants);
        this.allParticipants = new ArrayList<>(participants);
        this.apiType = apiType;
    }

    /** Shows only the participants whose name or employee id contains the text (all when it is empty). */
    public void filter(String text) {
        // Null counts as empty text. Trimming and lowercasing turn " AB " into "ab", which matches
        // an employee id such as "xab12". An empty query matches every participant, since
        // contains("") is always true.
        String query = text == null ? "" : text.trim().toLowerCase();
        // Cleared in place, so the list object the rows read from stays the same.
        participants.clear();
        for (ParticipantList participant : allParticipants) {
            // String.valueOf stops a null name or id from throwing here.
            if (String.valueOf(participant.getName()).toLowerCase().contains(query)
                    || String.valueOf(participant.getEmployeeId()).toLowerCase().contains(query)) {
                participants.add(participant);
            }
        }
        // Redraws everything because any number of rows may have come or gone.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.old_participant_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ParticipantList participant = participants.get(position);
        holder.name.setText(participant.getName());
        holder.employeeId.setText(participant.getEmployeeId());
        holder.jobRole.setText(participant.getJobRole());
        // A null percentage shows as "0%"; 42 shows as "42%".
        holder.percentage.setText((participant.getCpPercentage() == null ? 0 : participant.getCpPercentage()) + "%");
        // Glide loads asynchronously and replaces any earlier request on the same recycled
        // ImageView.
        Glide.with(activity).load(participant.getProfileImgSmall()).into(holder.photo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The participant is captured at bind time, so after filtering the intent still
                // carries the person shown in the row.
                Intent intent = new Intent(activity, ParticipantProgressionActivity.class);
                intent.putExtra("participant_id", participant.getId());
                intent.putExtra("participant_name", participant.getName());
                intent.putExtra("api", apiType);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, not allParticipants.
        return participants.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView name, employeeId, jobRole, percentage;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in old_participant_row, or binding throws on a null field.
            photo = itemView.findViewById(R.id.participant_image);
            name = itemView.findViewById(R.id.participant_name);
            employeeId = itemView.findViewById(R.id.employee_id);
            jobRole = itemView.findViewById(R.id.job_role);
            percentage = itemView.findViewById(R.id.cp_percentage);
        }
    }
}
