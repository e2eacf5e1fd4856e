/*
 * Lists a completed training's participants with their attendance and lets the trainer open each
 * one's marking screen. onCreate reads the token from the "UID" preferences and the training's
 * extras, shows title and code, attaches the inner adapter and calls loadParticipants.
 * loadParticipants fetches the attendance list behind a loading dialog and, on success, replaces
 * the participants field, sets the count and the empty message and refreshes the adapter, which
 * reads that field directly. Tapping a row calls openParticipant, which picks the second or third
 * marking screen by the attendance-marked flag, passes the participant's data and finishes this
 * activity.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.training.core.callback.ErrorAlert;

import com.telrovio.learningcoursedominos.Model.Training.TrainerFeedbackFinalResponse;
import com.telrovio.learningcoursedominos.Model.Training.TrainerFeedbackResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The participants of a completed training with their attendance, for the trainer: a participant not yet marked
 * opens MarkAttendanceSecondActivity, a marked one MarkAttendanceThirdActivity. Started with training_id,
 * training_name, training_code and (from the training's detail only) total_participant.
 */
public class AttendedParticipantListActivity extends AppCompatActivity {
    /**
     * totalParticipant may be null; when it is, the count shown comes from the size of the loaded
     * list.
     */
    public String token, trainingId, trainingName, trainingCode, totalParticipant;
    public TextView titleView, codeView, totalView, errorMessage;
    public ImageView backArrow;
    public RecyclerView recyclerView;
    /**
     * Starts empty so the adapter can be bound before the response arrives; it is replaced
     * wholesale when the list loads.
     */
    public List<TrainerFeedbackFinalResponse> participants = new ArrayList<>();
    public Dialog progressDialog;
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attended_participant_list);

        SharedPreferences sharedPreferences = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("Token", "");

        Bundle extras = getIntent().getExtras();
        trainingId = extras.getString("training_id");
        trainingName = extras.getString("training_name");
        trainingCode = extras.getString("training_code");
        // Absent when a marking screen returns here; the count then comes from the list.
        totalParticipant = extras.getString("total_participant");

        backArrow = findViewById(R.id.back_arrow);
        titleView = findViewById(R.id.title);
        codeView = findViewById(R.id.code);
        totalView = findViewById(R.id.total_participant);
        errorMessage = findViewById(R.id.tvErrorMessage);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The inner adapter reads the activity's participants field on every bind, so no list is
        // handed to it.
        recyclerView.setAdapter(new ParticipantAdapter());

        titleView.setText(trainingName);
        codeView.setText(trainingCode);
        // With no extra the count view keeps its layout text until the list loads.
        if (totalParticipant != null) totalView.setText(totalParticipant);
        backArrow.setOnClickListener(v -> onBackPressed());

        loadParticipants();
    }

    public void loadParticipants() {
        // A new dialog is created for each load and dismissed in both callbacks.
        progressDialog = new Dialog(this);
        loadingIndicator = UiUtils.showLoading(progressDialog);
        ApiClient.getApiService().getAttendanceList(token, trainingId).enqueue(new Callback<List<TrainerFeedbackFinalResponse>>() {
            @Override
            public void onResponse(Call<List<TrainerFeedbackFinalResponse>> call, Response<List<TrainerFeedbackFinalResponse>> response) {
                progressDialog.dismiss();
                // A failed response or an empty body shows the error alert and leaves the list and
                // count as they were.
                if (!response.isSuccessful() || response.body() == null) {
                    ErrorAlert.show(AttendedParticipantListActivity.this, response);
                    return;
                }
                participants = response.body();
                // For example, an extra of "25" is shown even when 23 rows come back; without the
                // extra, 23 rows show "23".
                totalView.setText(totalParticipant != null ? totalParticipant : participants.size() + "");
                errorMessage.setVisibility(participants.isEmpty() ? View.VISIBLE : View.GONE);
                // Needed because the adapter keeps no copy; it only re-reads the replaced field
                // when notified.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<TrainerFeedbackFinalResponse>> call, Throwable t) {
                progressDialog.dismiss();
                // On a network failure only the dialog closes; the list, count and empty message
                // are left unchanged.
                t.printStackTrace();
            }
        });
    }

    /** Opens the marking screen of a participant with the extras it reads. */
    public void openParticipant(TrainerFeedbackFinalResponse participant) {
        TrainerFeedbackResponse attendance = participant.getTrainerFeedbackResponse();
        // A participant counts as marked only when attendance data exists and its flag is TRUE; a
        // null flag means not marked and opens the second screen.
        boolean marked = attendance != null && Boolean.TRUE.equals(attendance.getIsAttendanceMarked());
        Intent intent = new Intent(this, marked ? MarkAttendanceThirdActivity.class : MarkAttendanceSecondActivity.class);
        intent.putExtra("training_id", trainingId);
        intent.putExtra("training_name", trainingName);
        intent.putExtra("training_code", trainingCode);
        intent.putExtra("user_name", participant.getUserName());
        intent.putExtra("emp_code", participant.getEmployeeId());
        intent.putExtra("userid", String.valueOf(participant.getUserId()));
        // Without attendance data none of the status, score or feedback extras are sent.
        if (attendance != null) {
            // Sent as a primitive boolean, so a null status arrives as false.
            intent.putExtra("attendance_status", Boolean.TRUE.equals(attendance.getAttendanceStatus()));
            intent.putExtra("pre_score", attendance.getPreTestScore());
            intent.putExtra("post_score", attendance.getPostTestScore());
            intent.putExtra("p_feedback", attendance.getParticipantFeedback());
            intent.putExtra("t_feedback", attendance.getTrainerFeedback());
        }
        startActivity(intent);
        finish();   // the marking screens start this list afresh on their way back
    }

    public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attended_participant_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TrainerFeedbackFinalResponse participant = participants.get(position);
            TrainerFeedbackResponse attendance = participant.getTrainerFeedbackResponse();
            // Marked takes precedence over present: a marked participant shows "Marked" whatever
            // the status, an unmarked one with status TRUE shows "Present", anything else "Not
            // marked".
            boolean marked = attendance != null && Boolean.TRUE.equals(attendance.getIsAttendanceMarked());
            boolean present = attendance != null && Boolean.TRUE.equals(attendance.getAttendanceStatus());
            holder.name.setText(participant.getUserName());
            holder.empCode.setText(participant.getEmployeeId());
            holder.status.setText(marked ? "Marked" : present ? "Present" : "Not marked");
            // Set on every bind, including to empty, so a recycled row never keeps another
            // participant's score; a marked total of 7 shows "7/10".
            holder.score.setText(marked && attendance.getTotalScore() != null ? attendance.getTotalScore() + "/10" : "");
            // The lambda captures this position's participant.
            holder.itemView.setOnClickListener(v -> openParticipant(participant));
        }

        @Override
        public int getItemCount() {
            return participants.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView name, empCode, status, score;

            public ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                empCode = view.findViewById(R.id.emp_code);
                status = view.findViewById(R.id.status);
                score = view.findViewById(R.id.score);
            }
        }
    }
}
