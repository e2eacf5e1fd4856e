/*
 * Lets the viewing role mark checklist items and keeps the tick count current. The constructor
 * seeds each markable item's checkChecked and cancelChecked from its stored status. mayMark and
 * approving decide per item whether the role may mark it, and ticked and crossed choose between
 * those marks and the stored checklist status for drawing. Each tap rewrites the marks on the
 * LearningItem objects of the given list, redraws and calls reportCount.
 */
package app.learning.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.course.CountChangeListener;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * A participant's checklist items for the manager, each with a tick and a cross. The role may mark an item when it
 * is the role that submits the submodule and the item is not yet submitted, or the role that approves it and the
 * item is submitted and not yet complete; the marks go to the item's checkChecked / cancelChecked for Save. Other
 * items only show their state. The number of ticked items is reported through the CountChangeListener.
 */
public class LearningItemAdapter extends RecyclerView.Adapter<LearningItemAdapter.ViewHolder> {

    public Activity activity;
    public List<LearningItem> learningItems;
    public String role, submissionDoneBy, approvalBy;
    public CountChangeListener countChangeListener;

    public LearningItemAdapter(Activity activity, List<LearningItem> learningItems, String role, String submissionDoneBy,
                               String approvalBy, CountChangeListener countChangeListener) {
        this.activity = activity;
        this.learningItems = learningItems;
        this.role = role;
        this.submissionDoneBy = submissionDoneBy;
        this.approvalBy = approvalBy;
        this.countChangeListener = countChangeListener;
        // Seeding from the stored status makes a reopened checklist start with its earlier answer.
        // An approver reads getApprovalStatus and a submitter reads getChecklistStatus; "true"
        // gives a tick, "false" a cross, and anything else neither.
        for (LearningItem item : learningItems) {
            if (mayMark(item)) {
                String status = approving(item) ? item.getApprovalStatus() : item.getChecklistStatus();
                item.setCheckChecked("true".equals(status) ? Boolean.TRUE : null);
                item.setCancelChecked("false".equals(status) ? Boolean.TRUE : null);
            }
        }
        // Sends the starting count at once, so the listener has a value before any tap.
        reportCount();
    }

    /**
     * Approving requires the role to equal approvalBy and the item to be submitted; a null
     * submitted flag counts as not submitted.
     */
    public boolean approving(LearningItem item) {
        return role != null && role.equals(approvalBy) && Boolean.TRUE.equals(item.getSubmitted());
    }

    /**
     * For example, with role "X": if submissionDoneBy is "X" and the item is unsubmitted, it is
     * markable. If approvalBy is "X", the item becomes markable once submitted and stays so until
     * it is completed.
     */
    public boolean mayMark(LearningItem item) {
        if (role == null) return false;
        if (role.equals(submissionDoneBy) && !Boolean.TRUE.equals(item.getSubmitted())) return true;
        return approving(item) && !Boolean.TRUE.equals(item.getCompleted());
    }

    /**
     * Items the role cannot mark show their stored checklistStatus instead of the marks, so no tap
     * changes how they look.
     */
    public boolean ticked(LearningItem item) {
        return mayMark(item) ? Boolean.TRUE.equals(item.getCheckChecked()) : "true".equals(item.getChecklistStatus());
    }

    public boolean crossed(LearningItem item) {
        return mayMark(item) ? Boolean.TRUE.equals(item.getCancelChecked()) : "false".equals(item.getChecklistStatus());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.checklist_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LearningItem item = learningItems.get(position);
        holder.title.setText(item.getTitle());
        holder.tick.setSelected(ticked(item));
        holder.cross.setSelected(crossed(item));
        boolean allowed = mayMark(item);
        holder.tick.setEnabled(allowed);
        holder.cross.setEnabled(allowed);
        // A disabled row also gets a null listener, so a recycled holder keeps no click handler
        // from an earlier markable item.
        holder.tick.setOnClickListener(allowed ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tick and cross are exclusive: setting one clears the other to null, and the full
                // redraw and recount then show the change.
                item.setCheckChecked(Boolean.TRUE);
                item.setCancelChecked(null);
                notifyDataSetChanged();
                reportCount();
            }
        } : null);
        holder.cross.setOnClickListener(allowed ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheckChecked(null);
                item.setCancelChecked(Boolean.TRUE);
                notifyDataSetChanged();
                reportCount();
            }
        } : null);
    }

    /**
     * Counts ticks over the whole list with the same rule the rows use; for example, three ticked
     * of five gives "3".
     */
    public void reportCount() {
        int count = 0;
        for (LearningItem item : learningItems) if (ticked(item)) count++;
        countChangeListener.onCountChanged(String.valueOf(count));
    }

    @Override
    public int getItemCount() {
        return learningItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, tick, cross;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            tick = view.findViewById(R.id.item_tick);
            cross = view.findViewById(R.id.item_cross);
        }
    }
}
