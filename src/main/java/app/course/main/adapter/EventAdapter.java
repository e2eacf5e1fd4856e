/*
 * Binds each Events entry of TrainingCalendarNewActivity to a card showing title, training type,
 * time span, start date, trainer and a status dot from indicatorFor. A tap starts
 * TrainingDetailActivity with the event id and the page name as extras.
 */
package app.course.main.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.TrainingCalendarNewActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.Model.Training.Events;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/** The day's trainings as cards; a card opens the training's detail (page "current"). */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    public final TrainingCalendarNewActivity activity;
    /**
     * May be null; getItemCount then reports no rows.
     */
    public List<Events> eventList;

    public EventAdapter(TrainingCalendarNewActivity activity, List<Events> eventList) {
        this.activity = activity;
        this.eventList = eventList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Events event = eventList.get(position);
        holder.title.setText(event.getTitle());
        holder.type.setText(event.getTrainingType());
        // Start and end are joined by " to "; for example, "10:00" and "12:00" give "10:00 to
        // 12:00".
        holder.time.setText(event.getStartTime() + " to " + event.getEndTime());
        holder.date.setText(event.getTrainingStartDate());
        holder.trainer.setText(event.getTrainer());
        holder.indicator.setBackgroundResource(indicatorFor(event.getStatus()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TrainingDetailActivity.class);
            // The id is put in its String form, so the detail screen reads a String extra and not
            // a number.
            intent.putExtra("id", String.valueOf(event.getId()));
            intent.putExtra("page", "current");
            activity.startActivity(intent);
        });
    }

    /** The status dot: blue for upcoming/rescheduled, orange for ongoing, green for completed. */
    public static int indicatorFor(String status) {
        // Matching is exact and case-sensitive; for example, "Ongoing" or null falls through to
        // blue.
        if ("ongoing".equals(status)) return R.drawable.orange_indicator;
        if ("completed".equals(status)) return R.drawable.green_indicator;
        // Every status other than "ongoing" and "completed", including null, gets the blue dot.
        return R.drawable.blue_indicator;
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated card and reused across binds.
         */
        public final TextView title, type, time, date, trainer;
        public final ImageView indicator;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            type = view.findViewById(R.id.training_type);
            time = view.findViewById(R.id.training_time);
            date = view.findViewById(R.id.date_text);
            trainer = view.findViewById(R.id.trainer);
            indicator = view.findViewById(R.id.indicator);
        }
    }
}
