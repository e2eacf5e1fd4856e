/*
 * Shows each module of a career progression as a row with its name, score and lock label, and
 * fills the row's own container with one inflated view per submodule. A submodule's status is
 * "completed" if it is completed, else "submitted" if it is submitted, else the module's lock
 * label. Tapping a submodule casts the activity to ModuleListener.OnModuleClickListener and passes
 * the adapter's title and percentage together with that module's and submodule's data. No state
 * changes after construction; the adapter only reads the list it was given.
 */
package com.learning.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of one career progression in CPDetailActivity, each with its submodules. A tap on a submodule reports
 * the progression's title and percentage, the module, its lock ("open"/"close"), the submodule's name, learning
 * items and who submits it to the activity (ModuleListener.OnModuleClickListener).
 */
public class ModulesAdapter extends RecyclerView.Adapter<ModulesAdapter.ViewHolder> {

    /**
     * Used both for inflating rows and as the click receiver, so it must implement
     * ModuleListener.OnModuleClickListener or the cast in the click handler throws
     * ClassCastException.
     */
    public Activity activity;
    public List<Modules> modules;
    /**
     * Passed unchanged as the first two arguments of every submodule click.
     */
    public String title, percentage;

    public ModulesAdapter(Activity activity, List<Modules> modules, String title, String percentage) {
        this.activity = activity;
        this.modules = modules;
        this.title = title;
        this.percentage = percentage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.cp_detail_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous click listener below can capture the module of this position.
        final Modules module = modules.get(position);
        holder.name.setText(module.getModuleName());
        holder.score.setText(module.getScore());
        holder.lock.setText(module.getLock());
        // Holders are recycled, so the container is emptied first; without this a reused row would
        // keep the previous module's submodule views and add new ones after them.
        holder.subModules.removeAllViews();
        // A module with a null submodule list is treated as having none and shows no submodule
        // views.
        List<SubModule> subModules = module.getSubModules() == null ? new ArrayList<SubModule>() : module.getSubModules();
        for (final SubModule subModule : subModules) {
            // Inflated with attachToRoot false and added explicitly at the end of the loop, so
            // rows keep the container's layout params in list order.
            View row = LayoutInflater.from(activity).inflate(R.layout.cp_submodule_row, holder.subModules, false);
            ((TextView) row.findViewById(R.id.submodule_name)).setText(subModule.getSubModuleName());
            ((TextView) row.findViewById(R.id.submodule_status)).setText(Boolean.TRUE.equals(subModule.getIsCompleted())
                    ? "completed" : Boolean.TRUE.equals(subModule.getIsSubmitted()) ? "submitted" : module.getLock());
            // Each row gets its own listener, which captures this module and submodule rather than
            // reading the position when tapped.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ModuleListener.OnModuleClickListener) activity).onModuleClick(title, percentage, module.getModuleName(),
                            String.valueOf(module.getModuleId()), module.getLock(), subModule.getSubModuleName(),
                            subModule.getLearningItems(), subModule.getSubmissionDoneBy());
                }
            });
            holder.subModules.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * Holds the module row's three labels and the LinearLayout that receives the submodule views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, score, lock;
        public LinearLayout subModules;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.module_name);
            score = view.findViewById(R.id.module_score);
            lock = view.findViewById(R.id.module_lock);
            subModules = view.findViewById(R.id.submodule_list);
        }
    }
}
