package app.learning.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Model.CPNew.ModuleNew;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * The collapsed module list of the current career progression: one short row per module (name and score). A tap
 * opens the progression in CPDetailActivity with "cp_id" and "ucp_id" as Strings.
 */
public class ShortModuleAdapter extends ModuleRowAdapter<ShortModuleAdapter.ViewHolder> {

    public ShortModuleAdapter(Activity activity, List<ModuleNew> modules, String cpId, String ucpId) {
        super(activity, modules, cpId, ucpId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.cp_module_short_row, parent, false));
    }

    @Override
    protected void bind(ViewHolder holder, ModuleNew module) {
        holder.name.setText(module.getModuleName());
        holder.score.setText(module.getScore());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, score;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.module_name);
            score = view.findViewById(R.id.module_score);
        }
    }
}
