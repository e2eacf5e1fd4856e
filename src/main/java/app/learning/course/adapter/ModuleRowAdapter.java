package app.learning.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.CPDetailActivity;
import com.telrovio.learningcoursedominos.Model.CPNew.ModuleNew;

import java.util.List;

/**
 * What the short and the expanded module lists of the current career progression share: one row per module, and a
 * tap opens the progression in CPDetailActivity with "cp_id" and "ucp_id" as Strings.
 */
public abstract class ModuleRowAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Activity activity;
    public List<ModuleNew> modules;
    public String cpId, ucpId;

    public ModuleRowAdapter(Activity activity, List<ModuleNew> modules, String cpId, String ucpId) {
        this.activity = activity;
        this.modules = modules;
        this.cpId = cpId;
        this.ucpId = ucpId;
    }

    /** Shows the module in its row. */
    protected abstract void bind(VH holder, ModuleNew module);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bind(holder, modules.get(position));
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
}
