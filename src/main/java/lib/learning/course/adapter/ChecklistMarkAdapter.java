/*
 * Binds each LearningItem to a row of two radio buttons whose checked states mirror
 * getCheckChecked and getCancelChecked. A tap writes both flags onto the item itself, so the marks
 * live in the list the activity passed in. mark sets the flags, redraws the rows and only then
 * calls the activity's updateCount, so the count sees the new marks.
 */
package lib.learning.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.NewManagerParticipantProgDetailActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * One row per item of a module in NewManagerParticipantProgDetailActivity: the item's title with a tick and a cross.
 * A tap marks the item done (tick) or not done (cross) for Save and Submit and updates the screen's count; items of
 * submodules the manager's role may not mark now stay disabled.
 */
public class ChecklistMarkAdapter extends RecyclerView.Adapter<ChecklistMarkAdapter.ViewHolder> {

    /**
     * Supplies the inflater context, markableIds and updateCount.
     */
    public NewManagerParticipantProgDetailActivity activity;
    /**
     * The activity's own list, not a copy, so flags set here are visible to the activity.
     */
    public List<LearningItem> items;

    public ChecklistMarkAdapter(NewManagerParticipantProgDetailActivity activity, List<LearningItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.old_checklist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LearningItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Boolean.TRUE.equals treats a null flag as unchecked, so an item never marked shows both
        // buttons clear.
        holder.tick.setChecked(Boolean.TRUE.equals(item.getCheckChecked()));
        holder.cross.setChecked(Boolean.TRUE.equals(item.getCancelChecked()));
        // An item whose id is not in markableIds keeps showing its saved marks but cannot be
        // changed.
        boolean markable = activity.markableIds.contains(item.getId());
        holder.tick.setEnabled(markable);
        holder.cross.setEnabled(markable);
        // Listeners are set again on every bind so a recycled holder acts on the item it now
        // shows, not the one it showed before.
        holder.tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark(item, true);
            }
        });
        holder.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark(item, false);
            }
        });
    }

    private void mark(LearningItem item, boolean done) {
        // Setting both flags keeps them exclusive: tick gives check true and cancel false, and
        // cross gives the reverse. Tapping tick twice leaves the same state.
        item.setCheckChecked(done);
        item.setCancelChecked(!done);
        // Redraws all rows because the tapped item's position is not kept here.
        notifyDataSetChanged();
        activity.updateCount();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RadioButton tick, cross;

        public ViewHolder(View itemView) {
            super(itemView);
            // These three ids must exist in old_checklist_row, or the fields stay null and binding
            // throws.
            title = itemView.findViewById(R.id.item_title);
            tick = itemView.findViewById(R.id.item_tick);
            cross = itemView.findViewById(R.id.item_cross);
        }
    }
}
