/*
 * Binds each Modules entry to a row with name, score and lock text. It fills the row's inner
 * RecyclerView with a new SubModuleAdapter for that module's submodules. The hosting activity is
 * cast to SubModuleAdapter.OnItemClickListener, so this adapter works only inside an activity that
 * implements it.
 */
package app.learning.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A participant's modules in NewParticipantsProgressionActivity: name, score and lock, and the module's submodules
 * in a SubModuleAdapter that reports taps to the activity (SubModuleAdapter.OnItemClickListener).
 */
public class ParticipantModuleAdapter extends RecyclerView.Adapter<ParticipantModuleAdapter.ViewHolder> {

    public Activity activity;
    public List<Modules> modules;

    public ParticipantModuleAdapter(Activity activity, List<Modules> modules) {
        this.activity = activity;
        this.modules = modules;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.participant_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Modules module = modules.get(position);
        holder.name.setText(module.getModuleName());
        holder.score.setText(module.getScore());
        holder.lock.setText(module.getLock());
        // A module without a submodule list gets an empty list, so the inner adapter is never
        // given null.
        List<SubModule> subModules = module.getSubModules() == null ? new ArrayList<SubModule>() : module.getSubModules();
        // The layout manager and adapter are set again on every bind, because a recycled row still
        // holds the previous module's submodules.
        holder.subModules.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        holder.subModules.setNestedScrollingEnabled(false);
        holder.subModules.setAdapter(new SubModuleAdapter(activity, module, subModules, (SubModuleAdapter.OnItemClickListener) activity));
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, score, lock;
        /**
         * Inner list of the module's submodules; its adapter is replaced on each bind.
         */
        public RecyclerView subModules;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.module_name);
            score = view.findViewById(R.id.module_score);
            lock = view.findViewById(R.id.module_lock);
            subModules = view.findViewById(R.id.submodule_recycler);
        }
    }
}
