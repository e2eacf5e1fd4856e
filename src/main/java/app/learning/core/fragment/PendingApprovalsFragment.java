package app.learning.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.NewParticipantAdapter;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantList;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.network.ApiClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The "Pending Approvals" tab of NewParticipantListActivity: the participants whose submitted checklists await the manager's approval. A row opens that participant's progression; the empty text shows when there are none. */
public class PendingApprovalsFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public List<ParticipantList> participants = new ArrayList<>();
    public NewParticipantAdapter adapter;
    public String token, role;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participants, container, false);
        SharedPreferences uid = getActivity().getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = uid.getString("Token", "");
        Set<String> roles = getActivity().getSharedPreferences("Role", Context.MODE_PRIVATE).getStringSet("role", new java.util.HashSet<String>());
        role = roles.contains("Manager") ? "manager" : "trainingace";
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyText = view.findViewById(R.id.tvErrorMessage);
        emptyText.setText("No pending approvals");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new NewParticipantAdapter(getActivity(), participants);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadParticipants();
    }

    public void loadParticipants() {
        ApiClient.getService().getPendingOjtParticipants(token, role, 1, "").enqueue(new Callback<ParticipantListResponse>() {
            @Override
            public void onResponse(Call<ParticipantListResponse> call, Response<ParticipantListResponse> response) {
                final Activity activity = getActivity();
                if (activity == null || !isAdded()) return;
                if (response.isSuccessful()) {
                    participants.clear();
                    if (response.body() != null && response.body().getData() != null) participants.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    emptyText.setVisibility(participants.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    try {
                        final String detail = new JSONObject(response.errorBody().string()).getString("detail");
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(detail);
                        builder.setTitle("Alert !");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (detail.equals("Token - You have logged into another device using the same login. Only one device is permitted at a single time")) {
                                    activity.startActivity(new Intent(activity, NewBrandSelectionActivity.class));
                                    activity.finish();
                                }
                            }
                        });
                        builder.create().show();
                        Log.e("Status", detail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ParticipantListResponse> call, Throwable t) {
                Log.e("onFailure", "" + t.getLocalizedMessage());
            }
        });
    }
}
