/*
 * Exercises the learner's career progression screens for E1001: the overview, with its short and
 * expanded module lists and its list of all progressions; the progression detail, whose module
 * rows hold tappable submodules; and the declaration and checklist lists opened from those
 * submodules. The helpers form one path: openSubmodule builds CPDetailActivity for progression 1
 * and assignment 501, waits for its three modules, taps a submodule and returns the intent it
 * fired. launch then builds that screen from the intent and waits for the module's answers. Rows
 * are awaited with laidOut, and marks and submissions are checked in backend record cp_assignments
 * 501.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.CPDetailActivity;
import com.telrovio.learningcoursedominos.Activity.CareerProgressionActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.ParticipantRadioListActivity;
import com.telrovio.learningcoursedominos.Activity.ParticipantsChecklistActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.learning.course.adapter.ExpandedModuleAdapter;
import app.learning.course.adapter.ShortModuleAdapter;
import backend.Backend;

/** The learner's career progression: progressions, a progression's modules, declarations and checklists. */
public class CareerTest extends AppTest {

    /**
     * Returns -1 while no adapter is set, so a wait for a count such as 3, or even 0, cannot pass
     * before the data has arrived.
     */
    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    /** Runs the main looper with its clock moving until the row is laid out (new adapters lay out on the next frame). */
    static boolean laidOut(RecyclerView recycler, int position) {
        // Scrolls only to a position that exists, so that row gets bound. idleFor with a duration
        // moves the paused looper's clock forward, which lets the frame-timed layout of a new
        // adapter run; idle() alone runs only tasks already due.
        if (recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position) recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return recycler.findViewHolderForAdapterPosition(position) != null;
    }

    /**
     * Waits until the row has a view holder, because clicking before layout would hit a null
     * holder.
     */
    private void clickRow(RecyclerView recycler, int position) {
        idleUntil(() -> laidOut(recycler, position));
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens progression 1 of E1001 and taps a submodule of a module; answers the screen it starts (or null). */
    private Intent openSubmodule(int module, int submodule) {
        // cp_id 1 and ucp_id 501 are the progression and its assignment; launch builds the module
        // path from the same two ids.
        CPDetailActivity detail = Robolectric.buildActivity(CPDetailActivity.class, new Intent(context(), CPDetailActivity.class)
                .putExtra("cp_id", "1").putExtra("ucp_id", "501")).setup().get();
        RecyclerView modules = detail.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(modules) == 3 && laidOut(modules, module));
        // Submodules are child views of the module row's submodule_list LinearLayout, so they are
        // addressed by child index, not by adapter position.
        LinearLayout subs = modules.findViewHolderForAdapterPosition(module).itemView.findViewById(R.id.submodule_list);
        subs.getChildAt(submodule).performClick();
        // Returns null when the tap started nothing, as it does for a locked module.
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Reuses the intent CPDetailActivity fired and retargets it with setClass, so every extra,
     * including module_id, carries over. It then waits until the module path has been answered
     * twice with no call still running, before the test touches the list.
     */
    private <T extends ParticipantRadioListActivity> T launch(Class<T> screen, Intent intent) {
        T list = Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup().get();
        idleUntilAnswered("/api/cp/users/1/cps/1/ucps/501/modules/" + intent.getStringExtra("module_id") + "/", 2);
        return list;
    }

    @Test
    public void careerProgressionShowsCurrentAndAllProgressions() {
        signIn("E1001");
        CareerProgressionActivity cp = Robolectric.buildActivity(CareerProgressionActivity.class).setup().get();
        RecyclerView modules = cp.findViewById(R.id.recyclerView_short), all = cp.findViewById(R.id.recyclerView_previous);
        // The current progression shows 3 modules in the short list, and the user has 2
        // progressions in all.
        idleUntil(() -> rows(modules) == 3 && rows(all) == 2);
        assertEquals("Team Member to Shift Runner", ((TextView) cp.findViewById(R.id.title)).getText().toString());
        assertEquals("0%", ((TextView) cp.findViewById(R.id.txtProgress)).getText().toString());

        // The down arrow swaps the module adapter for ExpandedModuleAdapter and shows the up
        // arrow; a row of the expanded list opens the detail of progression 1, assignment 501.
        cp.findViewById(R.id.relative_arrow_down).performClick();
        assertTrue(modules.getAdapter() instanceof ExpandedModuleAdapter);
        assertEquals(View.VISIBLE, cp.findViewById(R.id.relative_arrow_up).getVisibility());
        clickRow(modules, 0);
        Intent next = shadowOf(cp).getNextStartedActivity();
        assertEquals(CPDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("cp_id"));
        assertEquals("501", next.getStringExtra("ucp_id"));

        // Row 1 of all progressions is expected to be progression 2 with assignment 502.
        clickRow(all, 1);
        next = shadowOf(cp).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("cp_id"));
        assertEquals("502", next.getStringExtra("ucp_id"));

        // Fetching again puts back ShortModuleAdapter and the collapsed arrows.
        cp.fetchCareerProgression();
        idleUntil(() -> modules.getAdapter() instanceof ShortModuleAdapter);
        assertEquals(View.VISIBLE, cp.findViewById(R.id.relative_arrow_down).getVisibility());
        assertEquals(View.GONE, cp.findViewById(R.id.relative_arrow_up).getVisibility());
    }

    @Test
    public void leavingBeforeTheProgressionLoadsKeepsTheAppRunning() {
        signIn("E1001");
        // Both screens are built and destroyed while the lock is held, so their calls complete
        // only after the screens are gone.
        synchronized (backend) {   // the backend answers only once both screens are gone
            Robolectric.buildActivity(CareerProgressionActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(CPDetailActivity.class, new Intent(context(), CPDetailActivity.class)
                    .putExtra("cp_id", "1").putExtra("ucp_id", "501")).setup().pause().stop().destroy();
        }
        // The test passes if the late answers are delivered to the destroyed screens without an
        // exception reaching the looper.
        idleUntilAnswered("/api/cp/users/1/progressions/", 1);
        idleUntilAnswered("/api/cp/users/1/cps/1/ucps/501/", 2);
    }

    @Test
    public void cpDetailOpensDeclarationChecklistAndRefusesLockedModule() {
        signIn("E1001");
        Intent declaration = openSubmodule(0, 0);
        assertEquals(ParticipantRadioListActivity.class.getName(), declaration.getComponent().getClassName());
        assertEquals("11", declaration.getStringExtra("module_id"));
        assertEquals("BA - Declaration", declaration.getStringExtra("submodule_name"));
        assertEquals("user", declaration.getStringExtra("submissionDoneBy"));
        // learningItems is a static list on CPDetailActivity that the tap leaves holding 2 items,
        // so the screen it opens can read it without extras.
        assertEquals(2, CPDetailActivity.learningItems.size());

        Intent checklist = openSubmodule(0, 1);
        assertEquals(ParticipantsChecklistActivity.class.getName(), checklist.getComponent().getClassName());
        assertEquals("Store Tour Checklist", checklist.getStringExtra("submodule_name"));

        // Module 2 is locked: the tap starts no screen and only shows a toast.
        assertNull(openSubmodule(2, 0));
        assertEquals("You can open this section only when it's unlocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declarationIsMarkedAndSubmittedOnlyWhenComplete() {
        signIn("E1001");
        ParticipantRadioListActivity list = launch(ParticipantRadioListActivity.class, openSubmodule(0, 0));
        TextView count = list.findViewById(R.id.count);
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // Both item rows must be laid out before their checkboxes are clicked; the submit button
        // shows once the list has loaded.
        idleUntil(() -> list.submitButton.getVisibility() == View.VISIBLE && laidOut(items, 1));
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_check).performClick();
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_check).performClick();
        idleUntil(() -> count.getText().toString().equals("2/2"));
        assertEquals("2/2", count.getText().toString());
        JsonObject ucp = backend.find("cp_assignments", "id", "501");
        // Each tick is stored straight away in the assignment's marks, keyed by item id, as the
        // string "true".
        assertEquals("true", ucp.getAsJsonObject("marks").get("1002").getAsString());

        list.submitButton.performClick();
        // Submitting goes through a confirmation dialog whose submit_btn sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        idleUntil(() -> "fail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        // The server answers "fail", and nothing is recorded as submitted.
        assertEquals(0, ucp.getAsJsonArray("submitted").size());

        // With marks 1021 and 1022 set directly on the stored record, the same submit succeeds:
        // submitted becomes [101,102] and the button is hidden.
        ucp.getAsJsonObject("marks").addProperty("1021", "true");
        ucp.getAsJsonObject("marks").addProperty("1022", "true");
        list.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        idleUntil(() -> list.submitButton.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.submitButton.getVisibility());
        assertEquals("[101,102]", ucp.getAsJsonArray("submitted").toString());
    }

    @Test
    public void checklistItemIsMarkedByTheLearner() {
        signIn("E1001");
        ParticipantsChecklistActivity list = launch(ParticipantsChecklistActivity.class, openSubmodule(0, 1));
        TextView count = list.findViewById(R.id.count);
        RecyclerView items = list.findViewById(R.id.recyclerView);
        idleUntil(() -> laidOut(items, 0));
        assertEquals("Walk-in cooler temperatures checked", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title)).getText().toString());
        // Ticking the first checklist item stores mark 1021 and moves the count from its earlier
        // value to "1/2".
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_check).performClick();
        idleUntil(() -> count.getText().toString().equals("1/2"));
        assertEquals("1/2", count.getText().toString());
        assertEquals("true", backend.find("cp_assignments", "id", "501").getAsJsonObject("marks").get("1021").getAsString());
    }

    @Test
    public void moduleLoadErrorShowsDetailAndOneDeviceLeadsToBrandSelection() {
        signIn("E1001");
        Intent declaration = openSubmodule(0, 0);
        // A second backend login for the same user replaces the token that signIn saved, so the
        // list's next call gets the one-device answer.
        backend.login(backend.find("users", "emp_id", "E1001"));
        ParticipantRadioListActivity list = Robolectric.buildActivity(ParticipantRadioListActivity.class, declaration).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Backend.ONE_DEVICE, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(list.submitButton.getVisibility() == View.VISIBLE);
        alert.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The brand selection screen is started from a posted message after the button, so the
        // looper has to run for a while before it can be read.
        idleFor(100);
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(list));
    }
}
