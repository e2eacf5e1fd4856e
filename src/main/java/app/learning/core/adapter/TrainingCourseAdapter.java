/*
 * Binds a list that may hold either of two course models, checking each element's class at bind
 * time to decide what the row shows. Participant courses (TrainingCourses) show a
 * "Completed"/"Pending" status and, when they carry a URL, open it through an ACTION_VIEW intent.
 * Every other element is read as TrainingDetailCourses and shows only its name, with the status
 * hidden.
 */
package app.learning.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Model.Training.TrainingCourses;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetailCourses;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

/**
 * The courses of a training, one row each: the course name and, for a participant's course (TrainingCourses), whether
 * it is completed; a tap on such a row opens the course (litmos_key_url). The trainer's rows are TrainingDetailCourses.
 */
public class TrainingCourseAdapter extends RecyclerView.Adapter<TrainingCourseAdapter.ViewHolder> {
    public final Context context;
    /**
     * Typed as List<?> because it may hold either model. A null list gives zero rows in
     * getItemCount.
     */
    public final List<?> courses;

    public TrainingCourseAdapter(Context context, List<?> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object course = courses.get(position);
        // Cleared first because rows are recycled. Without this, a row once bound to a course with
        // a URL would keep opening that URL after being rebound to a course without one or to a
        // trainer's course.
        holder.itemView.setOnClickListener(null);
        if (course instanceof TrainingCourses) {
            final TrainingCourses c = (TrainingCourses) course;
            holder.courseName.setText(c.getCourse_name());
            holder.courseStatus.setVisibility(View.VISIBLE);
            // A null completion flag counts as not completed and shows "Pending".
            holder.courseStatus.setText(Boolean.TRUE.equals(c.getIs_completed()) ? "Completed" : "Pending");
            if (c.getLitmos_key_url() != null) {
                holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(c.getLitmos_key_url()))));
            }
        } else {
            // Any element that is not TrainingCourses is cast here, so it must be a
            // TrainingDetailCourses or the bind throws ClassCastException.
            holder.courseName.setText(((TrainingDetailCourses) course).getCourseName());
            // GONE, so the status takes no space. The participant branch sets it VISIBLE again
            // when a recycled row gets a participant course.
            holder.courseStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView courseName, courseStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.course_name);
            courseStatus = itemView.findViewById(R.id.course_status);
        }
    }
}
