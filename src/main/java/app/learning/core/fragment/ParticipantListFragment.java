/*
 * Base of the participant tabs: onCreateView reads the saved token and role, sets the empty text
 * and attaches an adapter over the shared participants list. Each onResume calls loadParticipants,
 * which sends the subclass's request and, on success, refills that same list in place and notifies
 * the adapter. Error responses go to ErrorAlert, and network failures are only logged. Subclasses
 * supply only the empty text and the request.
 */
package app.learning.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.NewParticipantAdapter;
import app.training.core.callback.ErrorAlert;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantList;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the two tabs of NewParticipantListActivity share: a list of the manager's participants from the server, the
 * empty text when there are none, and the server's "detail" in an "Alert !" (a taken-over session's Ok leads to
 * brand selection). A row opens that participant's progression.
 */
public abstract class ParticipantListFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Handed to the adapter once at view creation. Answers refill this same object rather than
     * replacing it, so the notify after a load reaches the rows the adapter shows.
     */
    public List<ParticipantList> participants = new ArrayList<>();
    public NewParticipantAdapter adapter;
    public String token, role;

    /** The text shown when the list is empty. */
    protected abstract String emptyMessage();

    /** The request of the tab's list. */
    protected abstract Call<ParticipantListResponse> request(String token, String role);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participants, container, false);
        SharedPreferences uid = getActivity().getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = uid.getString("Token", "");
        // A missing "role" set reads as empty and gives "trainingace". Only the exact string
        // "Manager" selects "manager".
        Set<String> roles = getActivity().getSharedPreferences("Role", Context.MODE_PRIVATE).getStringSet("role", new java.util.HashSet<String>());
        role = roles.contains("Manager") ? "manager" : "trainingace";
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyText = view.findViewById(R.id.tvErrorMessage);
        emptyText.setText(emptyMessage());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new NewParticipantAdapter(getActivity(), participants);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the tab fetches the list
        // again.
        loadParticipants();
    }

    public void loadParticipants() {
        request(token, role).enqueue(new Callback<ParticipantListResponse>() {
            @Override
            public void onResponse(Call<ParticipantListResponse> call, Response<ParticipantListResponse> response) {
                final Activity activity = getActivity();
                // The answer can arrive after the fragment has left its activity. It is ignored
                // then, so no views are touched and no alert is opened.
                if (activity == null || !isAdded()) return;
                if (response.isSuccessful()) {
                    // Cleared before refilling, so repeated resumes do not duplicate rows. A null
                    // body or null data leaves the list empty, and the empty text shows.
                    participants.clear();
                    if (response.body() != null && response.body().getData() != null) participants.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    emptyText.setVisibility(participants.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ErrorAlert.show(activity, response, ErrorAlert.Leave.SESSION_TAKEN);
                }
            }

            @Override
            public void onFailure(Call<ParticipantListResponse> call, Throwable t) {
                // A network failure is only logged. The list and empty text keep their last state.
                Log.e("onFailure", "" + t.getLocalizedMessage());
            }
        });
    }
}
