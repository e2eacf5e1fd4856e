/*
 * Binds each NewLearning to a row with its name and rounded completion percentage. A tap opens
 * WebViewActivity with the learning's URL under the "url" extra. The list is held by reference, so
 * the rows follow changes to it once the owner notifies the adapter.
 */
package app.learning.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.WebViewActivity;
import com.telrovio.learningcoursedominos.Model.Learning.NewLearning;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/** The rows of the learning tabs (courses or learning paths): name and progress; a tap opens its page in WebViewActivity. */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
    public final Context context;
    public final List<NewLearning> learnings;

    public CourseListAdapter(Context context, List<NewLearning> learnings) {
        this.context = context;
        this.learnings = learnings;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.learning_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewLearning learning = learnings.get(position);
        holder.name.setText(learning.getName());
        Double percentage = learning.getPercentageComplete();
        // A null percentage shows as 0; any other value is rounded to the nearest whole number.
        // For example, 66.5 gives "67% complete" and 33.4 gives "33% complete".
        holder.progress.setText((percentage == null ? 0 : Math.round(percentage)) + "% complete");
        // The listener captures this bind's item, so a recycled row opens the item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The URL is read from the bound item when the row is tapped.
                intent.putExtra("url", learning.getLitmosKeyUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return learnings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per inflated row and reused across binds.
         */
        public final TextView name, progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.learning_name);
            progress = itemView.findViewById(R.id.learning_progress);
        }
    }
}
