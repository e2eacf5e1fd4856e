/*
 * Lists the trainer's trainings of the type a subclass supplies. onCreateView builds the list
 * view, and each onResume calls loadTrainings. That asks the server with the saved token, the type
 * and the optional date bounds. A good answer replaces the shared trainings list, which
 * TrainingAdapter reads for both its rows and its count, and shows the empty message when nothing
 * came back.
 */
package app.training.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.training.core.callback.ErrorAlert;
import com.telrovio.learningcoursedominos.Activity.TrainersTrainingDetailActivity;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetailsResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tab of TrainingTypeActivity: the trainer's trainings of one type, within the arguments "fdate".."ldate" when
 * given; a tap on a row opens TrainersTrainingDetailActivity with its "training_id".
 */
public abstract class TrainerTrainingListFragment extends Fragment {
    /**
     * Set in onCreateView; the answer handler uses errorMessage, which exists by then because
     * onResume follows view creation.
     */
    public RecyclerView recyclerView;
    public TextView errorMessage;
    /**
     * The list's only data: the answer handler clears and refills it, and the adapter reads it for
     * every row and for the count.
     */
    public final List<TrainingDetails> trainings = new ArrayList<>();
    public final TrainingAdapter adapter = new TrainingAdapter();

    /** The server's training_type of this tab: "VT" or "CRT". */
    protected abstract String trainingType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trainer_trainings, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        errorMessage = view.findViewById(R.id.tvErrorMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the tab each time it comes back into view, e.g. after a
        // training's detail screen is closed.
        loadTrainings();
    }

    public void loadTrainings() {
        Bundle args = getArguments();
        // Without arguments, or without either key, null is passed for that bound.
        String fromDate = args == null ? null : args.getString("fdate");
        String toDate = args == null ? null : args.getString("ldate");
        // The token saved under "Token" in the "UID" preferences; an empty string is sent when
        // none is saved.
        String token = requireContext().getSharedPreferences("UID", Context.MODE_PRIVATE).getString("Token", "");
        ApiClient.getService().getTrainerTrainings(token, trainingType(), fromDate, toDate).enqueue(new Callback<TrainingDetailsResponse>() {
            @Override
            public void onResponse(Call<TrainingDetailsResponse> call, Response<TrainingDetailsResponse> response) {
                // The answer can arrive after the fragment has left its activity, when
                // requireActivity would throw and the views are no longer shown, so it is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    trainings.clear();
                    // A body without a data list counts as an empty list.
                    if (response.body().getData() != null) trainings.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    // The message shows only for an empty list; e.g. 3 trainings hide it, 0 show
                    // it.
                    errorMessage.setVisibility(trainings.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
                // An unsuccessful answer shows the server's "detail"; with Leave.ALWAYS its Ok
                // opens brand selection and finishes the host activity.
                ErrorAlert.show(requireActivity(), response, ErrorAlert.Leave.ALWAYS);
            }

            @Override
            public void onFailure(Call<TrainingDetailsResponse> call, Throwable t) {
                // Checked like the success path, since getContext is null once the fragment is
                // detached.
                if (isAdded()) Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_training_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Captured as final so the click listener opens the training this row was bound with.
            final TrainingDetails training = trainings.get(position);
            holder.title.setText(training.getTitle());
            holder.code.setText(training.getCode());
            holder.date.setText(training.getTrainingStartDate());
            // Both times are joined in one line, e.g. "10:00 to 12:00".
            holder.time.setText(training.getStartTime() + " to " + training.getEndTime());
            holder.status.setText(training.getStatus());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), TrainersTrainingDetailActivity.class);
                // The id travels as text, e.g. 42 becomes "42".
                intent.putExtra("training_id", String.valueOf(training.getId()));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return trainings.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView title, code, date, time, status;

            /**
             * Each row's text views are looked up once, when its layout is inflated, and reused on
             * every rebind.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                code = itemView.findViewById(R.id.code);
                date = itemView.findViewById(R.id.training_date);
                time = itemView.findViewById(R.id.training_time);
                status = itemView.findViewById(R.id.training_status);
            }
        }
    }
}
