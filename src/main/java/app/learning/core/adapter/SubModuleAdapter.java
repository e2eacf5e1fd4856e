/*
 * Shows one module's submodules as rows of name and status word, and hands a tapped row to the
 * listener. The parent module is kept beside the list because each bind mixes module-level values
 * (lock, submission flag, completion, id, name) with the submodule's own. Rows are made from
 * cp_submodule_row, and each holder looks up its two text views once. The click listener is
 * attached again on every bind, so a recycled row always reports the submodule now at its
 * position.
 */
package app.learning.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * The submodules of one of a participant's modules (inside ParticipantModuleAdapter's row). A tap reports the module,
 * the submodule, its learning items and who submits and approves it to the OnItemClickListener.
 */
public class SubModuleAdapter extends RecyclerView.Adapter<SubModuleAdapter.ViewHolder> {

    /**
     * Receives the module's id, name, submission flag, completion and lock, but the submodule's
     * own id, name, learning items, submitter and approver. The last argument is the adapter's
     * whole submodule list, not only the tapped entry.
     */
    public interface OnItemClickListener {
        void onSubModuleClick(Integer moduleId, String moduleName, Integer submoduleId, String submoduleName, List<LearningItem> learningItems,
                              Boolean isSubmissionAllowed, Boolean isCompleted, String lock, String submission_done_by, String approval_by,
                              List<SubModule> submodules);
    }

    public Activity activity;
    public Modules module;
    public List<SubModule> subModules;
    public OnItemClickListener listener;

    public SubModuleAdapter(Activity activity, Modules module, List<SubModule> subModules, OnItemClickListener listener) {
        this.activity = activity;
        this.module = module;
        this.subModules = subModules;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.cp_submodule_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SubModule subModule = subModules.get(position);
        holder.name.setText(subModule.getSubModuleName());
        // Completion outranks submission, so a submodule flagged both completed and submitted
        // reads "completed". When neither flag is true, including null flags, the row shows the
        // module's lock string, so every such row of one module shows the same text.
        holder.status.setText(Boolean.TRUE.equals(subModule.getIsCompleted()) ? "completed"
                : Boolean.TRUE.equals(subModule.getIsSubmitted()) ? "submitted" : module.getLock());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the adapter must be built with a
                // non-null listener or a tap throws.
                listener.onSubModuleClick(module.getModuleId(), module.getModuleName(), subModule.getSubModuleId(), subModule.getSubModuleName(),
                        subModule.getLearningItems(), module.getIs_submission_allowed(), module.getIsCompleted(), module.getLock(),
                        subModule.getSubmissionDoneBy(), subModule.getApprovalBy(), subModules);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subModules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, status;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.submodule_name);
            status = view.findViewById(R.id.submodule_status);
        }
    }
}
