/*
 * Binds LearningItem rows to a check box and keeps the server in step with it. Binding sets the
 * tick from isMarked. A click calls mark, which sends the new value with CPDetailActivity's static
 * token, userId and ucpId. The item's fields change only on a successful reply, and the row is
 * then rebound from the item, so the box ends up showing what the server accepted. reportProgress
 * counts the marked items when the adapter is built and after each reply.
 */
package app.core.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.ProgressListener;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.CPDetailActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The learner's items of a submodule (declarations and checklist items), each with a check box. When the learner is
 * the one who submits ("user") and the item is not yet submitted, ticking it sends the mark to the server; the
 * number of marked items is reported through the ProgressListener. A refused mark is undone and its "detail" shown.
 */
public class LearningItemAdapter extends RecyclerView.Adapter<LearningItemAdapter.ViewHolder> {

    public Activity activity;
    public List<LearningItem> learningItems;
    public String submissionDoneBy, cpId, moduleId;
    public ProgressListener progressListener;

    public LearningItemAdapter(Activity activity, List<LearningItem> learningItems, String submissionDoneBy, String cpId,
                               String moduleId, ProgressListener progressListener) {
        this.activity = activity;
        this.learningItems = learningItems;
        this.submissionDoneBy = submissionDoneBy;
        this.cpId = cpId;
        this.moduleId = moduleId;
        this.progressListener = progressListener;
        reportProgress();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.learning_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final LearningItem item = learningItems.get(position);
        holder.title.setText(item.getTitle());
        // Cleared first, so a recycled row that ends up disabled keeps no click listener from the
        // item it showed before.
        holder.check.setOnClickListener(null);
        holder.check.setChecked(isMarked(item));
        // Both conditions must hold. For example, "user" with getSubmitted() null or false enables
        // the box; "user" with true, or any other submitter, disables it.
        holder.check.setEnabled("user".equals(submissionDoneBy) && !Boolean.TRUE.equals(item.getSubmitted()));
        if (!holder.check.isEnabled()) return;
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already flipped, so isChecked is the requested value; the adapter
                // position is read now so the reply can refresh that row.
                mark(item, holder.check.isChecked(), holder.getAdapterPosition());
            }
        });
    }

    public void mark(final LearningItem item, final boolean checked, final int position) {
        final String value = checked ? "true" : "false";
        ApiClient.getService().markLearningItem(CPDetailActivity.token, CPDetailActivity.userId, CPDetailActivity.ucpId, item.getId(), value)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // Both the checklist status and the declaration flag are set, so
                            // isMarked agrees whichever field the item uses.
                            item.setChecklistStatus(value);
                            item.setIs_declaration_marked(value);
                            item.setCheckedByUser(checked);
                        } else {
                            try {
                                // On a refusal the item is left unchanged and the "detail" text of
                                // the error body is shown; a body without that JSON key is only
                                // logged.
                                String detail = new JSONObject(response.errorBody().string()).getString("detail");
                                Toast.makeText(activity, detail, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Rebinding from the item resets the box, so a refused untick shows ticked
                        // again.
                        notifyItemChanged(position);
                        reportProgress();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure the row is rebound from the unchanged item, which
                        // undoes the click; progress is not reported because nothing changed.
                        notifyItemChanged(position);
                    }
                });
    }

    public static boolean isMarked(LearningItem item) {
        // Either field holding the text "true" marks the item; null or any other text counts as
        // unmarked.
        return "true".equals(item.getChecklistStatus()) || "true".equals(item.getIs_declaration_marked());
    }

    public void reportProgress() {
        int marked = 0;
        for (LearningItem item : learningItems) if (isMarked(item)) marked++;
        // Passed as text; for example, three marked items out of five give "3".
        progressListener.onProgressChanged(String.valueOf(marked));
    }

    @Override
    public int getItemCount() {
        return learningItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CheckBox check;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            check = view.findViewById(R.id.item_check);
        }
    }
}
