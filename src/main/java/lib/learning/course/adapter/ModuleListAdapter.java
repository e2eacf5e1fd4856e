/*
 * Fills each row from a ModuleResponse read fresh on every bind from the list as given. The
 * viewer's role is compared with each module's getSubmission_done_by to show or hide the your-turn
 * label. On a tap the hosting activity is cast to OnModuleClickListener, so the activity passed in
 * must implement it.
 */
package lib.learning.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Model.CareerProgression.ModuleResponse;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * One row per module of a participant's career progression in ParticipantProgressionActivity: name, status,
 * passed / failed / total checklist counts, and whether the module waits for the viewer's role. A tap reports the
 * module to the activity, which implements OnModuleClickListener.
 */
public class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ViewHolder> {

    /** Told which module was tapped. */
    public interface OnModuleClickListener {
        /**
         * Receives the tapped module's id, name, submission-allowed and completed flags, lock and
         * submission_done_by, exactly as the module holds them, nulls included.
         */
        void onModuleClick(int id, String module_name, Boolean submission_allowed, Boolean iscompleted, String lock, String submission_done_by);
    }

    /**
     * Inflates rows and receives taps; a tap throws ClassCastException if it does not implement
     * OnModuleClickListener.
     */
    public Activity activity;
    public List<ModuleResponse> modules;
    /**
     * The viewer's role; when null, every your-turn label is hidden.
     */
    public String role;

    public ModuleListAdapter(Activity activity, List<ModuleResponse> modules, String role) {
        this.activity = activity;
        this.modules = modules;
        this.role = role;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.old_module_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModuleResponse module = modules.get(position);
        holder.moduleName.setText(module.getModuleName());
        holder.status.setText(module.getStatus());
        // Joined as plain text, so counts of 3, 1 and 10 read "3 passed, 1 failed of 10".
        holder.counts.setText(module.getPassed_count() + " passed, " + module.getFailed_count() + " failed of "
                + module.getTotal_items());
        // Shown only when the role equals submission_done_by exactly (case-sensitive) and
        // submission is allowed. A null allowed flag hides it. GONE rather than INVISIBLE lets the
        // row close the gap.
        holder.yourTurn.setVisibility(role != null && role.equals(module.getSubmission_done_by())
                && Boolean.TRUE.equals(module.getIsSubmissionAllowed()) ? View.VISIBLE : View.GONE);
        // The listener captures this bind's module, so a recycled row reports the module it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnModuleClickListener) activity).onModuleClick(module.getModuleId(), module.getModuleName(),
                        module.getIsSubmissionAllowed(), module.getIsCompleted(), module.getLock(),
                        module.getSubmission_done_by());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every module is shown; there is no filtering here.
        return modules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView moduleName, status, counts, yourTurn;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in old_module_row, or binding throws on a null field.
            moduleName = itemView.findViewById(R.id.module_name);
            status = itemView.findViewById(R.id.module_status);
            counts = itemView.findViewById(R.id.module_counts);
            yourTurn = itemView.findViewById(R.id.your_turn);
        }
    }
}
