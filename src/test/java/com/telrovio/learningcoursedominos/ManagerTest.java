/*
 * Drives the newer manager screens under Robolectric against the test backend: it signs in with a
 * manager code, builds an activity, idles the main looper until recyclers fill and rows are laid
 * out, then clicks rows and checks the intent that was started. The helpers chain together.
 * progression builds the progression screen with the extras a list row sends, openSubmodule taps a
 * submodule of its first module and returns the captured intent, and detail starts the detail
 * activity from that intent. Within one test the backend keeps its state, so approvals submitted
 * on the detail screen are read back by a freshly built list and progression screen.
 */
package com.telrovio.learningcoursedominos;

import static com.telrovio.learningcoursedominos.CareerTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.NewParticipantListActivity;
import com.telrovio.learningcoursedominos.Activity.NewParticipantsProgressionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.learning.core.fragment.AllParticipantsFragment;
import app.learning.core.fragment.PendingApprovalsFragment;

/** The newer manager flow: participants and pending approvals, a participant's progression, checklist approvals. */
public class ManagerTest extends AppTest {

    /**
     * Returns -1 while no adapter is attached, so a wait for 0 rows cannot pass before the list
     * has loaded at all.
     */
    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    /**
     * Scans the list's fragment manager for the first fragment of the given type; it returns null
     * while the tabs are not yet attached, which is why wait conditions test for null before
     * reading its recycler.
     */
    private static <T extends Fragment> T tab(NewParticipantListActivity list, Class<T> type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The progression screen of a participant as the list's row opens it. */
    private NewParticipantsProgressionActivity progression(String participantId, String ucpId) {
        // Carries the same extras a pending row sends (participant, employee code, cp_id "1",
        // ucp), with placeholder name and code, so the screen loads as if opened from the list.
        Intent intent = new Intent(context(), NewParticipantsProgressionActivity.class).putExtra("participant_id", participantId)
                .putExtra("participant_name", "P").putExtra("emp_code", "E").putExtra("cp_id", "1").putExtra("ucp_id", ucpId);
        return Robolectric.buildActivity(NewParticipantsProgressionActivity.class, intent).setup().get();
    }

    /** Taps a submodule of the first module; answers the screen it starts. */
    private Intent openSubmodule(NewParticipantsProgressionActivity progression, int submodule) {
        RecyclerView modules = progression.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition answers null for a position with no laid-out holder, so
        // this waits for all 3 modules and the first row's layout before reaching into it.
        idleUntil(() -> rows(modules) == 3 && laidOut(modules, 0));
        // The submodules sit in a nested recycler inside the first module's row, so that inner
        // recycler needs its own layout wait.
        RecyclerView subs = modules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.submodule_recycler);
        idleUntil(() -> laidOut(subs, submodule));
        subs.findViewHolderForAdapterPosition(submodule).itemView.performClick();
        // Returns the intent recorded by the click, which the detail helper or the test then
        // inspects.
        return shadowOf(progression).getNextStartedActivity();
    }

    /**
     * setClass retargets the captured intent to the detail activity, keeping its extras, so the
     * detail screen sees exactly what the progression screen sent.
     */
    private ParticipantProgressionDetailActivity detail(Intent intent) {
        ParticipantProgressionDetailActivity detail = Robolectric.buildActivity(ParticipantProgressionDetailActivity.class,
                intent.setClass(context(), ParticipantProgressionDetailActivity.class)).setup().get();
        idleUntilAnswered(module(detail), 2);   // onCreate and onResume both load the module
        // Waits until the module data is set and row 1 is laid out, so both rows of the checklist
        // can be tapped.
        idleUntil(() -> detail.module != null && laidOut(detail.recyclerView, 1));
        return detail;
    }

    private static String module(ParticipantProgressionDetailActivity detail) {
        // Built from the detail screen's own fields, so the path follows whatever ids the intent
        // delivered; for example participant 3, cp 1 and module 11 give
        // /api/manager/participants/3/roles/<role>/cps/1/modules/11/.
        return "/api/manager/participants/" + detail.participantId + "/roles/" + detail.role + "/cps/" + detail.cpId + "/modules/" + detail.moduleId + "/";
    }

    private View row(ParticipantProgressionDetailActivity detail, int position, int id) {
        // Waits for the row's layout first, since a row not yet laid out has no holder and the
        // lookup would fail.
        idleUntil(() -> laidOut(detail.recyclerView, position));
        return detail.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void participantListShowsAllAndPendingAndOpensProgression() {
        signIn("E2001");
        NewParticipantListActivity list = Robolectric.buildActivity(NewParticipantListActivity.class).setup().get();
        // Both tabs load on their own, so the wait covers the pending tab existing with 1 row and
        // the all-participants tab reaching 2 rows.
        idleUntil(() -> tab(list, PendingApprovalsFragment.class) != null && rows(tab(list, PendingApprovalsFragment.class).recyclerView) == 1
                && rows(tab(list, AllParticipantsFragment.class).recyclerView) == 2);
        assertEquals(2, rows(tab(list, AllParticipantsFragment.class).recyclerView));
        RecyclerView pending = tab(list, PendingApprovalsFragment.class).recyclerView;
        assertEquals(1, rows(pending));

        idleUntil(() -> laidOut(pending, 0));
        pending.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewParticipantsProgressionActivity.class.getName(), next.getComponent().getClassName());
        // The pending row carries participant 3 and assignment 503, the same pair the approval
        // tests open.
        assertEquals("3", next.getStringExtra("participant_id"));
        assertEquals("E1002", next.getStringExtra("emp_code"));
        assertEquals("1", next.getStringExtra("cp_id"));
        assertEquals("503", next.getStringExtra("ucp_id"));
    }

    @Test
    public void participantProgressionOpensSubmoduleDetail() {
        signIn("E2001");
        NewParticipantsProgressionActivity progression = progression("3", "503");
        Intent next = openSubmodule(progression, 1);
        assertEquals("Team Member to Shift Runner", ((TextView) progression.findViewById(R.id.cp_name)).getText().toString());
        assertEquals(ParticipantProgressionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("module_id", 0));
        assertEquals("Store Tour Checklist", next.getStringExtra("submodule_name"));
        assertEquals("manager", next.getStringExtra("approval_by"));
        assertEquals("user", next.getStringExtra("submissionDoneBy"));
        // learningItems is a static field of the progression activity, so its 2 entries stay
        // readable after the tap.
        assertEquals(2, NewParticipantsProgressionActivity.learningItems.size());

        ParticipantProgressionDetailActivity detail = detail(next);
        // Back starts the progression screen again with FLAG_ACTIVITY_CLEAR_TOP rather than only
        // finishing the detail screen.
        detail.onBackPressed();
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewParticipantsProgressionActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);   // back to the progression beneath, not a second one
    }

    @Test
    public void progressionErrorShowsTheServersMessageAndOkLoadsAgain() {
        signIn("E2001");
        progression("3", "501");   // the progression of another user
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);   // not a load again at once
        idleUntilAnswered("/api/cp/users/3/cps/1/ucps/501/", 2);   // onCreate and onResume both load
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No such progression for this user.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Exactly 2 answers while the alert is up: showing the error starts no further load by
        // itself.
        assertEquals(2, backend.answers("/api/cp/users/3/cps/1/ucps/501/"));
        // The positive button triggers another load, so the answer count goes from 2 to 3.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntilAnswered("/api/cp/users/3/cps/1/ucps/501/", 3);
    }

    @Test
    public void approvalsAreSavedAndSubmittedAndEmptyThePendingList() {
        signIn("E2001");
        // Assignment 503 is the submitted one, so its detail screen shows Save and Submit.
        ParticipantProgressionDetailActivity detail = detail(openSubmodule(progression("3", "503"), 1));
        assertEquals(View.VISIBLE, detail.saveText.getVisibility());
        assertEquals(View.VISIBLE, detail.submitButton.getVisibility());
        row(detail, 0, R.id.item_tick).performClick();
        row(detail, 1, R.id.item_tick).performClick();
        // Both ticked items out of the checklist's two give "2/2".
        assertEquals("2/2", detail.countText.getText().toString());
        detail.saveText.performClick();
        // Waits for the save toast and the hidden progress dialog, so the submit click does not
        // overlap the save request.
        idleUntil(() -> "Saved successfully.".equals(ShadowToast.getTextOfLatestToast()) && !detail.progressDialog.isShowing());

        // Submit approves the declarations too, which have no Save: the app sends them as checked_ids.
        detail.submitButton.performClick();
        idleUntil(() -> "Submitted successfully.".equals(ShadowToast.getTextOfLatestToast()) && !detail.progressDialog.isShowing());
        // After submit the grey submit button is shown in place of the active one.
        assertEquals(View.VISIBLE, detail.submitGreyButton.getVisibility());

        // A freshly built list reloads from the backend, where the submitted approval has left no
        // pending entry.
        NewParticipantListActivity list = Robolectric.buildActivity(NewParticipantListActivity.class).setup().get();
        idleUntil(() -> tab(list, PendingApprovalsFragment.class) != null && tab(list, PendingApprovalsFragment.class).emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(tab(list, PendingApprovalsFragment.class).recyclerView));
        assertEquals("No pending approvals", tab(list, PendingApprovalsFragment.class).emptyText.getText().toString());
        // A new progression screen for the same assignment reads the updated percentage from the
        // backend.
        TextView percent = progression("3", "503").findViewById(R.id.txtPercent);
        idleUntil(() -> percent.getText().toString().equals("50%"));
        assertEquals("50%", percent.getText().toString());
    }

    @Test
    public void itemOfAnUnsubmittedChecklistMayNotBeMarked() {
        signIn("E2001");
        // Participant 1's assignment 501 has no submission, so Save and Submit stay hidden.
        ParticipantProgressionDetailActivity detail = detail(openSubmodule(progression("1", "501"), 1));
        assertEquals(View.GONE, detail.saveText.getVisibility());
        assertEquals(View.GONE, detail.submitButton.getVisibility());
        View tick = row(detail, 0, R.id.item_tick);
        assertFalse(tick.isEnabled());
        // The click on the disabled tick is still made, to prove it changes nothing: not selected,
        // getCheckChecked still null, count "0/2".
        tick.performClick();
        assertFalse(tick.isSelected());
        assertNull(detail.learningItems.get(0).getCheckChecked());
        assertEquals("0/2", detail.countText.getText().toString());
        // The backend's approvals map for 501 stays empty, so no save request went out either.
        assertTrue(backend.find("cp_assignments", "id", "501").getAsJsonObject("approvals").entrySet().isEmpty());
    }
}
