/*
 * Shows a training's participants, each row with a tick box and a remove button. Ticks live in a
 * ParticipantTicks helper that is given allSelected and the list on each bind; its checked set
 * decides what onSelectionChanged reports. Single and bulk removals both go through remove. It
 * calls removeParticipants with the token, the training id and comma-separated ids, and runs its
 * follow-up only on success.
 */
package base.training.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.adapter.ParticipantAdapter;
import app.common.base.adapter.ParticipantTicks;
import base.training.app.ParticipantSelectionListener;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TotalParticipantResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import java.util.List;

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
    /**
     * Passed to ticks.follow on each bind, so a change shows only once the rows are bound again.
     */
    public Boolean allSelected = Boolean.FALSE;
    /**
     * Its checked set holds the ticked ids; the click handlers test it to tell whether any row is
     * still ticked.
     */
    private final ParticipantTicks ticks = new ParticipantTicks();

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
            // The comma goes before every id but the first, e.g. ids 3, 8 and 11 give "3,8,11"; an
            // empty list gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(participant.getId());
        }
        // No follow-up is passed, so a success leaves participantList and the shown rows as they
        // are here.
        remove(ids.toString(), null);
    }

    private void remove(String ids, Runnable done) {
        ApiClient.getApiService().removeParticipants(token, trainingId, ids).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // done runs only on a 2xx answer. An error shows the HTTP status message and a
                // failure the throwable's message, and in both the local list stays unchanged.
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
        // Called before bind so each row is drawn from the current allSelected and list.
        ticks.follow(allSelected, participantList);
        TotalParticipantResponse participant = participantList.get(position);
        // The id returned by bind is the one the tick and remove handlers below use.
        String id = ticks.bind(participant, holder.name, holder.empCode, holder.jobRole, holder.checkBox);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a toggle that returns true is reported as an added participant; either way
                // the listener then learns whether any tick remains.
                if (ticks.toggle(holder.checkBox, id)) {
                    listener.onParticipantAdded(id);
                }
                listener.onSelectionChanged(!ticks.checked.isEmpty());
            }
        });
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(id, new Runnable() {
                    @Override
                    public void run() {
                        // Looked up again because rows above may have been removed while the
                        // request ran; a participant already gone is skipped.
                        int at = participantList.indexOf(participant);
                        if (at < 0) return;
                        participantList.remove(at);
                        // Removing just the found index lets the other rows keep their state.
                        notifyItemRemoved(at);
                        // The tick is dropped before the listener is told, so onSelectionChanged
                        // reflects the remaining ticks.
                        ticks.checked.remove(id);
                        listener.onParticipantRemoved(id);
                        listener.onSelectionChanged(!ticks.checked.isEmpty());
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return participantList.size();
    }

    /** A participant row (as in the staff list) with its remove button. */
    public static class ViewHolder extends ParticipantAdapter.ViewHolder {
        public TextView remove;

        public ViewHolder(View itemView) {
            super(itemView);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
