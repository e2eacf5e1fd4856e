package base.training.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import base.training.app.ParticipantSelectionListener;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TotalParticipantResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The participants of a training: each row can be ticked (the selection is told to the listener) or removed from
 * the training on the server. When allSelected is set (and the list notified) every row shows ticked.
 */
public class TotalParticipantAdapter extends RecyclerView.Adapter<TotalParticipantAdapter.ViewHolder> {
    public Context context;
    public List<TotalParticipantResponse> participantList;
    public String token, trainingId;
    public ParticipantSelectionListener listener;
    public Boolean allSelected = Boolean.FALSE;
    private Boolean appliedAllSelected = Boolean.FALSE;
    private final Set<String> checked = new HashSet<>();

    public TotalParticipantAdapter(Context context, List<TotalParticipantResponse> participantList, String token, String trainingId, ParticipantSelectionListener listener) {
        this.context = context;
        this.participantList = participantList;
        this.token = token;
        this.trainingId = trainingId;
        this.listener = listener;
    }

    /** Removes every listed participant from the training on the server. */
    public void removeAllOnServer() {
        StringBuilder ids = new StringBuilder();
        for (TotalParticipantResponse participant : participantList) {
            ids.append(ids.length() == 0 ? "" : ",").append(participant.getId());
        }
        remove(ids.toString(), null);
    }

    private void remove(String ids, Runnable done) {
        ApiClient.getApiService().removeParticipants(token, trainingId, ids).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (done != null) done.run();
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_participant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!allSelected.equals(appliedAllSelected)) {
            appliedAllSelected = allSelected;
            checked.clear();
            if (allSelected) {
                for (TotalParticipantResponse participant : participantList) checked.add(participant.getId() + "");
            }
        }
        TotalParticipantResponse participant = participantList.get(position);
        String id = participant.getId() + "";
        holder.name.setText(participant.getName());
        holder.empCode.setText(participant.getEmployeeId());
        holder.jobRole.setText(participant.getJobRole() + " - " + participant.getStore());
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setChecked(checked.contains(id));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    checked.add(id);
                    listener.onParticipantAdded(id);
                } else {
                    checked.remove(id);
                }
                listener.onSelectionChanged(!checked.isEmpty());
            }
        });
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(id, new Runnable() {
                    @Override
                    public void run() {
                        int at = participantList.indexOf(participant);
                        if (at < 0) return;
                        participantList.remove(at);
                        notifyItemRemoved(at);
                        checked.remove(id);
                        listener.onParticipantRemoved(id);
                        listener.onSelectionChanged(!checked.isEmpty());
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return participantList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, empCode, jobRole, remove;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            empCode = itemView.findViewById(R.id.emp_code);
            jobRole = itemView.findViewById(R.id.job_role);
            checkBox = itemView.findViewById(R.id.checkbox);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
