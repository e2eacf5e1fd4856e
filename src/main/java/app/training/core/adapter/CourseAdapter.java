/*
 * Drives the training form's course rows. The constructor starts one getCourseList request, whose
 * answer fills catalogue and the parallel courseNames list at matching indexes and then rebinds
 * all rows. Each bind builds a spinner over courseNames and preselects the row's current course. A
 * choice writes the course into that TrainingDetailCourses row and into courseIds, then passes the
 * whole map to the listener. Rows bound before the answer arrives show an empty spinner until the
 * rebind.
 */
package app.training.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.training.core.CourseSelectionListener;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.CourseListResponse;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetailCourses;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The training form's course rows: each row chooses one course of the catalogue (loaded once with the token) and
 * every choice is reported as row position to course id.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    public List<TrainingDetailCourses> courses;
    public EditTrainingActivity context;
    public CourseSelectionListener listener;
    /**
     * catalogue and courseNames are kept in step, so spinner index i names catalogue.get(i).
     */
    public List<CourseListResponse> catalogue = new ArrayList<>();
    public List<String> courseNames = new ArrayList<>();
    public HashMap<Integer, String> courseIds = new HashMap<>();

    public CourseAdapter(List<TrainingDetailCourses> courses, EditTrainingActivity context, String token, CourseSelectionListener listener) {
        this.courses = courses;
        this.context = context;
        this.listener = listener;
        // A failed request is ignored, which leaves the catalogue and every spinner empty.
        ApiClient.getService().getCourseList(token).enqueue(new Callback<List<CourseListResponse>>() {
            @Override
            public void onResponse(Call<List<CourseListResponse>> call, Response<List<CourseListResponse>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    catalogue.clear();
                    courseNames.clear();
                    for (CourseListResponse course : response.body()) {
                        catalogue.add(course);
                        courseNames.add(course.getName());
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<CourseListResponse>> call, Throwable t) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainingDetailCourses row = courses.get(position);
        // The last catalogue entry whose id equals the row's courseId wins. With no match, the
        // first course stays preselected. For example, ids "5", "9", "12" with courseId "9" give
        // index 1.
        int chosen = 0;
        for (int i = 0; i < catalogue.size(); i++) {
            if (catalogue.get(i).getId().equals(row.getCourseId())) chosen = i;
        }
        // The listener is detached while the adapter and selection are replaced, so those set-up
        // calls do not reach a listener left from an earlier bind of this holder.
        holder.courseSpinner.setOnItemSelectedListener(null);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.custom_spinner, courseNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.courseSpinner.setAdapter(adapter);
        holder.courseSpinner.setSelection(chosen);
        holder.courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is read when the choice is made, because the holder may now show a
                // different row than when it was bound. A holder no longer in the list is ignored.
                int rowPosition = holder.getAdapterPosition();
                if (rowPosition == RecyclerView.NO_POSITION) return;
                CourseListResponse course = catalogue.get(i);
                courses.get(rowPosition).setCourseId(course.getId());
                courses.get(rowPosition).setCourseName(course.getName());
                courseIds.put(rowPosition, course.getId());
                // Drops choices for rows past the current end, so the map never reports a removed
                // row. For example, with two rows left, key 2 is removed.
                courseIds.keySet().removeIf(key -> key >= courses.size());
                listener.onCoursesChanged(courseIds);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Spinner courseSpinner;

        public ViewHolder(View itemView) {
            super(itemView);
            courseSpinner = itemView.findViewById(R.id.course_spinner);
        }
    }
}
