package app.learning.core.fragment;

import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse;
import com.telrovio.learningcoursedominos.network.ApiClient;

import retrofit2.Call;

/** The "All Participants" tab of NewParticipantListActivity: the manager's participants from the server. A row opens that participant's progression; the empty text shows when there are none. */
public class AllParticipantsFragment extends ParticipantListFragment {

    @Override
    protected String emptyMessage() {
        return "No participants";
    }

    @Override
    protected Call<ParticipantListResponse> request(String token, String role) {
        return ApiClient.getService().getParticipants(token, role, 1, "");
    }
}
