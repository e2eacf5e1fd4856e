/*
 * Shows the timeline as one row per AllTrainingResponse month, each holding a nested vertical
 * list. Every bind sets the month label and gives the nested RecyclerView a new
 * TrainingEventsAdapter over that month's events.
 */
package app.training.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.TrainingActivity;
import com.telrovio.learningcoursedominos.Model.Training.AllTrainingResponse;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/** The timeline: one row per month with that month's trainings listed under it. */
public class TrainingTimelineAdapter extends RecyclerView.Adapter<TrainingTimelineAdapter.ViewHolder> {
    /**
     * Used only as the context for each nested list's layout manager.
     */
    public final TrainingActivity activity;
    public final List<AllTrainingResponse> trainings;

    public TrainingTimelineAdapter(TrainingActivity activity, List<AllTrainingResponse> trainings) {
        this.activity = activity;
        this.trainings = trainings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_month_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AllTrainingResponse month = trainings.get(position);
        holder.month.setText(month.getMonth());
        // A new adapter per bind keeps a recycled month row from showing the previous month's
        // events.
        TrainingEventsAdapter events = new TrainingEventsAdapter();
        events.items = month.getTrainingEvents();
        holder.events.setAdapter(events);
    }

    @Override
    public int getItemCount() {
        return trainings.size();
    }

    /**
     * The holder is non-static so it can reach activity. The layout manager is set once here, and
     * each holder's nested list keeps it across rebinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView month;
        public final RecyclerView events;

        public ViewHolder(View view) {
            super(view);
            month = view.findViewById(R.id.month);
            events = view.findViewById(R.id.recyclerView_events);
            events.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        }
    }
}
