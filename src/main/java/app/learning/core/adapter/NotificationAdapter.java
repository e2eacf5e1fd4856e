/*
 * Binds each Notification to a row with title, message and creation time. A tap looks at the
 * notification's data. When the data carries a user career progression module id, the tap starts
 * CareerProgressionActivity with no extras; taps on other rows do nothing.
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

import com.telrovio.learningcoursedominos.Activity.CareerProgressionActivity;
import com.telrovio.learningcoursedominos.Model.Notification.Notification;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * The notification list: title, message and time per row. A notification about a
 * career-progression module (its NotificationData) opens the career progression screen on tap. Given the
 * application context, so it starts screens in a new task.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    public final Context context;
    public final List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Notification notification = notifications.get(position);
        holder.title.setText(notification.getTitle());
        holder.message.setText(notification.getMessage());
        // Only the time is null-checked here; title and message go to setText as they are.
        holder.time.setText(notification.getCreatedAt() == null ? "" : notification.getCreatedAt());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed: data may be null, and data without a module id leads
                // nowhere, so the tap is ignored.
                if (notification.getData() != null && notification.getData().getUserCareerProgressionModuleId() != null) {
                    Intent intent = new Intent(context, CareerProgressionActivity.class);
                    // Needed because the stored context may be the application context, which can
                    // start an activity only in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it show once the owner notifies the
        // adapter.
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, message, time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_title);
            message = itemView.findViewById(R.id.notification_message);
            time = itemView.findViewById(R.id.notification_time);
        }
    }
}
