/*
 * Tests the older manager screens under Robolectric: the dashboard counts, the participant list
 * whose "api" extra picks the full or pending list, a participant's module progression and a
 * module's item marks. Each test signs in as a manager code, builds an activity with the extras
 * the screen before it would send, and idles until the data arrives. Writes are checked on the
 * backend's JSON collections: assignment 503's approvals, approved and submitted entries. The last
 * test logs in again at the backend, replacing the token the app holds.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.ManagerDashboardActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.NewManagerParticipantProgDetailActivity;
import com.telrovio.learningcoursedominos.Activity.ParticipantListActivity;
import com.telrovio.learningcoursedominos.Activity.ParticipantProgressionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The older manager flow: its dashboard, the participant list, a participant's progression and a module's marks. */
public class OldManagerTest extends AppTest {

    /**
     * The "api" extra picks which list loads, "participant" or "pending_ojt", as the dashboard
     * cards send it.
     */
    private ParticipantListActivity list(String api) {
        return Robolectric.buildActivity(ParticipantListActivity.class,
                new Intent(context(), ParticipantListActivity.class).putExtra("api", api)).setup().get();
    }

    /**
     * Returns -1 without an adapter, so a wait for 0 rows only passes once the list has loaded.
     */
    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    @Test
    public void dashboardShowsCountsAndOpensListWithApi() {
        signIn("E2001");
        ManagerDashboardActivity dashboard = Robolectric.buildActivity(ManagerDashboardActivity.class).setup().get();
        TextView participants = dashboard.findViewById(R.id.participants_count);
        TextView pending = dashboard.findViewById(R.id.pending_count);
        // The counts fill in asynchronously: 2 participants and 1 pending, as the list tests also
        // see.
        idleUntil(() -> participants.getText().toString().equals("2") && pending.getText().toString().equals("1"));
        assertEquals("2", participants.getText().toString());
        assertEquals("1", pending.getText().toString());

        dashboard.findViewById(R.id.card_participants).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ParticipantListActivity.class.getName(), next.getComponent().getClassName());
        // The participants card sends "participant"; the pending card sends "pending_ojt".
        assertEquals("participant", next.getStringExtra("api"));
        dashboard.findViewById(R.id.card_pending).performClick();
        assertEquals("pending_ojt", shadowOf(dashboard).getNextStartedActivity().getStringExtra("api"));
    }

    @Test
    public void listShowsParticipantsOpensOneAndSearchFilters() {
        signIn("E2001");
        ParticipantListActivity activity = list("participant");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView_Participants);
        idleUntil(() -> rows(recycler) == 2);
        assertEquals(2, rows(recycler));
        View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Asha Rao", ((TextView) first.findViewById(R.id.participant_name)).getText().toString());
        assertEquals("Team Member", ((TextView) first.findViewById(R.id.job_role)).getText().toString());

        // The row passes the participant's id, name and the list's own api value on to the
        // progression screen.
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParticipantProgressionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("participant_id"));
        assertEquals("Asha Rao", next.getStringExtra("participant_name"));
        assertEquals("participant", next.getStringExtra("api"));

        idleUntilAnswered("/api/manager/participants/", 2);   // onCreate and onResume both load the list
        assertNotNull(activity.searchView);
        // Filters by employee code; passing false leaves the query unsubmitted, so only the text
        // change filters.
        activity.searchView.setQuery("E1002", false);
        idleFor(100);
        // The filter cuts the 2 rows down to 1, the participant with that code.
        assertEquals(1, rows(recycler));
        assertEquals("Ravi Kumar", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.participant_name)).getText().toString());
    }

    @Test
    public void progressionShowsDashboardAndModulesOnceAfterReturning() {
        signIn("E2001");
        Intent intent = new Intent(context(), ParticipantProgressionActivity.class)
                .putExtra("participant_id", "3").putExtra("participant_name", "Ravi Kumar").putExtra("api", "participant");
        ActivityController<ParticipantProgressionActivity> controller = Robolectric.buildActivity(ParticipantProgressionActivity.class, intent).setup();
        ParticipantProgressionActivity activity = controller.get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView_CPDashboard);
        idleUntil(() -> rows(recycler) == 3);
        // Two loads of the module list at creation, one from onCreate and one from onResume.
        idleUntilAnswered("/api/manager/participants/3/module-list/", 2);
        assertEquals(3, rows(recycler));
        assertEquals("0 out of 3 modules", ((TextView) activity.findViewById(R.id.total_modules)).getText().toString());
        assertEquals("Team Member to Shift Runner", ((TextView) activity.findViewById(R.id.current_cp)).getText().toString());

        // A full stop and restart reloads the module list, bringing the answer count to 4, yet the
        // recycler keeps 3 rows, so the reload replaces the items rather than adding to them.
        controller.pause().stop().restart().start().resume();
        idleUntilAnswered("/api/manager/participants/3/module-list/", 4);
        assertEquals(3, rows(recycler));

        // The first module row opens module 11 of cp 1 for participant 3.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewManagerParticipantProgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("module_id", 0));
        assertEquals("1", next.getStringExtra("cp_id"));
        assertEquals("3", next.getStringExtra("participant_id"));
    }

    @Test
    public void detailLoadsItemsAndSaveAndSubmitSendTheMarks() {
        signIn("E2001");
        // Carries the extras the progression row sends, plus the module name and
        // submission_done_by.
        Intent intent = new Intent(context(), NewManagerParticipantProgDetailActivity.class)
                .putExtra("module_id", 11).putExtra("module_name", "Orientation").putExtra("cp_id", "1")
                .putExtra("participant_id", "3").putExtra("participant_name", "Ravi Kumar").putExtra("api", "participant")
                .putExtra("submission_done_by", "user");
        NewManagerParticipantProgDetailActivity activity = Robolectric.buildActivity(NewManagerParticipantProgDetailActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(recycler) == 4);
        // Two loads of the module path, under role manager, one each from onCreate and onResume.
        idleUntilAnswered("/api/manager/participants/3/roles/manager/cps/1/modules/11/", 2);
        TextView count = activity.findViewById(R.id.total_count);
        assertEquals("0/4", count.getText().toString());
        // The progress dialog is hidden again once the items have loaded.
        assertTrue(!activity.progressDialog.isShowing());

        for (int i = 0; i < 4; i++) {
            // Each row is scrolled into view and idled before its tick is tapped, since rows off
            // screen have no holder.
            recycler.scrollToPosition(i);
            idleFor(50);
            recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tick).performClick();
        }
        // Four ticked items out of four give "4/4".
        assertEquals("4/4", count.getText().toString());
        activity.findViewById(R.id.save).performClick();
        // ucp is the backend's live JSON object, so the wait re-reads it until save has written
        // all four approvals.
        JsonObject ucp = backend.find("cp_assignments", "id", "503");
        idleUntil(() -> ucp.getAsJsonObject("approvals").size() == 4);
        // Approvals are stored under the item id with the string value "true".
        assertEquals("true", ucp.getAsJsonObject("approvals").get("1021").getAsString());
        idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.txtSubmit).performClick();
        // Submit is asynchronous, so this waits until the assignment's approved array holds 2
        // entries.
        idleUntil(() -> ucp.getAsJsonArray("approved").size() == 2);
        assertEquals(2, ucp.getAsJsonArray("approved").size());
    }

    @Test
    public void emptyPendingListShowsTheEmptyText() {
        signIn("E2001");
        // Emptying 503's submitted array leaves nothing pending, so the list shows 0 rows and the
        // error text.
        backend.find("cp_assignments", "id", "503").add("submitted", new JsonArray());
        ParticipantListActivity activity = list("pending_ojt");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView_Participants);
        idleUntil(() -> rows(recycler) == 0);
        assertEquals(0, rows(recycler));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvErrorMessage).getVisibility());
    }

    @Test
    public void supersededTokenShowsDetailAndLeadsToBrandSelection() {
        signIn("E2001");
        // A second backend login for the same user replaces the token the app holds, so the list's
        // request fails with the Backend.ONE_DEVICE message.
        backend.login(backend.find("users", "emp_id", "E2001"));
        ParticipantListActivity activity = list("participant");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Backend.ONE_DEVICE, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the positive button's handling runs and brand selection starts.
        idleFor(50);
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(activity));
    }
}
