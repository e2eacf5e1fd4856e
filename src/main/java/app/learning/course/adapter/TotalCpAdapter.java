/*
 * Lists every assigned career progression from the given TotalCP list and binds each row's texts
 * and cover image. On a tap it hands the row's ids to ModuleRowAdapter.openProgression, so
 * CPDetailActivity receives them the same way as from the module lists.
 */
package app.learning.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrovio.learningcoursedominos.Model.CPNew.TotalCP;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * All career progressions assigned to the user: title, image, assigned and completed dates and percentage. A tap
 * opens that progression in CPDetailActivity with its "cp_id" and "ucp_id" as Strings.
 */
public class TotalCpAdapter extends RecyclerView.Adapter<TotalCpAdapter.ViewHolder> {

    public Activity activity;
    public List<TotalCP> totalCps;

    public TotalCpAdapter(Activity activity, List<TotalCP> totalCps) {
        this.activity = activity;
        this.totalCps = totalCps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.total_cp_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TotalCP cp = totalCps.get(position);
        holder.title.setText(cp.getTitle());
        holder.assignedOn.setText(cp.getAssignedOn());
        // An unfinished progression, whose completion date is null, shows an empty field.
        holder.completedOn.setText(cp.getCompletedOn() == null ? "" : cp.getCompletedOn());
        // A percent sign is appended to the percentage; for example 75 shows as "75%".
        holder.percentage.setText(cp.getPercentage() + "%");
        // Both null and empty image addresses fall back to the cp_cover drawable. Loading the
        // fallback through Glide as well replaces any image a recycled row still showed.
        if (cp.getImage() != null && !cp.getImage().equals("")) {
            Glide.with(activity).load(cp.getImage()).into(holder.image);
        } else {
            Glide.with(activity).load(R.drawable.cp_cover).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the ids into the Strings that openProgression passes on;
                // for example id 12 becomes "12".
                ModuleRowAdapter.openProgression(activity, String.valueOf(cp.getId()), String.valueOf(cp.getUcpId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return totalCps.size();
    }

    /**
     * Finds the five views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, assignedOn, completedOn, percentage;
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cp_title);
            assignedOn = view.findViewById(R.id.cp_assigned_on);
            completedOn = view.findViewById(R.id.cp_completed_on);
            percentage = view.findViewById(R.id.cp_percentage);
            image = view.findViewById(R.id.cp_image);
        }
    }
}
