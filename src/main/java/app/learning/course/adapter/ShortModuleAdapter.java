package app.learning.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.CPDetailActivity;
import com.telrovio.learningcoursedominos.Model.CPNew.ModuleNew;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * The collapsed module list of the current career progression: one short row per module (name and score). A tap
 * opens the progression in CPDetailActivity with "cp_id" and "ucp_id" as Strings.
 */
public class ShortModuleAdapter extends RecyclerView.Adapter<ShortModuleAdapter.ViewHolder> {

    public Activity activity;
    public List<ModuleNew> modules;
    public String cpId, ucpId;

    public ShortModuleAdapter(Activity activity, List<ModuleNew> modules, String cpId, String ucpId) {
        this.activity = activity;
        this.modules = modules;
        this.cpId = cpId;
        this.ucpId = ucpId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.cp_module_short_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModuleNew module = modules.get(position);
        holder.name.setText(module.getModuleName());
        holder.score.setText(module.getScore());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProgression(activity, cpId, ucpId);
            }
        });
    }

    /** Opens the progression's detail with its ids as Strings, as CPDetailActivity reads them. */
    static void openProgression(Activity activity, String cpId, String ucpId) {
        Intent intent = new Intent(activity, CPDetailActivity.class);
        intent.putExtra("cp_id", cpId);
        intent.putExtra("ucp_id", ucpId);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return modules.size();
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
