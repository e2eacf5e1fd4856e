/*
 * Binds one list of training events into the shared EventAdapter row holder. The caller assigns
 * items directly, and a tap starts TrainingDetailActivity with the event id as a String under "id"
 * and "page" set to "all".
 */
package app.training.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.course.main.adapter.EventAdapter;

import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.Model.Training.AllTrainingEvents;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;
import java.util.List;

/** The trainings of one month of the timeline (or of a search); a row opens the training's detail (page "all"). */
public class TrainingEventsAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    /**
     * getItemCount treats a null list assigned here as empty.
     */
    public List<AllTrainingEvents> items = new ArrayList<>();

    @Override
    public EventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_event_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EventAdapter.ViewHolder holder, int position) {
        AllTrainingEvents event = items.get(position);
        holder.title.setText(event.getTitle());
        holder.type.setText(event.getTrainingType());
        // Start and end times are joined; for example "10:00" and "12:00" show as "10:00 to
        // 12:00".
        holder.time.setText(event.getStartTime() + " to " + event.getEndTime());
        holder.date.setText(event.getTrainingStartDate());
        holder.trainer.setText(event.getTrainer());
        // EventAdapter.indicatorFor chooses the indicator background from the event's status.
        holder.indicator.setBackgroundResource(EventAdapter.indicatorFor(event.getStatus()));
        // The context is taken from the tapped view, so the adapter needs no activity reference.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, TrainingDetailActivity.class);
            intent.putExtra("id", String.valueOf(event.getId()));
            intent.putExtra("page", "all");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
