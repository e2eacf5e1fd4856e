package app.learning.core.fragment;

import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse;
import com.telrovio.learningcoursedominos.network.ApiClient;

import retrofit2.Call;

/** The "Pending Approvals" tab of NewParticipantListActivity: the participants whose submitted checklists await the manager's approval. A row opens that participant's progression; the empty text shows when there are none. */
public class PendingApprovalsFragment extends ParticipantListFragment {

    @Override
    protected String emptyMessage() {
        return "No pending approvals";
    }

    @Override
    protected Call<ParticipantListResponse> request(String token, String role) {
        return ApiClient.getService().getPendingOjtParticipants(token, role, 1, "");
    }
}
