/*
 * Fills the full module rows of a progression. ModuleRowAdapter owns the list, binds each position
 * through bind and attaches the tap that opens CPDetailActivity with the stored cp and ucp ids.
 * This class therefore only inflates cp_module_expanded_row and copies a module's fields into its
 * five text views.
 */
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
 * The expanded module list of the current career progression: one full row per module (order, name, score, status
 * and whether it is open or locked). A tap opens the progression in CPDetailActivity like the short rows.
 */
public class ExpandedModuleAdapter extends ModuleRowAdapter<ExpandedModuleAdapter.ViewHolder> {

    public ExpandedModuleAdapter(Activity activity, List<ModuleNew> modules, String cpId, String ucpId) {
        super(activity, modules, cpId, ucpId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.cp_module_expanded_row, parent, false));
    }

    @Override
    protected void bind(ViewHolder holder, ModuleNew module) {
        // String.valueOf gives the order as text, for example 3 becomes "3".
        holder.order.setText(String.valueOf(module.getModuleOrder()));
        holder.name.setText(module.getModuleName());
        // The score is blanked only when getIsShowScoreToUser is exactly FALSE. A null flag, like
        // TRUE, shows the score, and Boolean.FALSE.equals avoids unboxing a null.
        holder.score.setText(Boolean.FALSE.equals(module.getIsShowScoreToUser()) ? "" : module.getScore());
        holder.status.setText(module.getStatus());
        holder.lock.setText(module.getLock());
    }

    /**
     * Looks up the five views once per inflated row, so bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView order, name, score, status, lock;

        public ViewHolder(View view) {
            super(view);
            order = view.findViewById(R.id.module_order);
            name = view.findViewById(R.id.module_name);
            score = view.findViewById(R.id.module_score);
            status = view.findViewById(R.id.module_status);
            lock = view.findViewById(R.id.module_lock);
        }
    }
}
