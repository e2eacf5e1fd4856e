/*
 * Robolectric tests for the screens that manage a training's participants: the chosen list with
 * remove, select-all and publish, the job-role and store filter picker, and CSV bulk upload. Every
 * test opens its screen through open, which signs in "E2001" and passes the training_id extra. The
 * tests then wait for loads and check row counts, the swap between active and grey buttons, and
 * the participant_ids array the backend holds for the training. rows and row let the waits work
 * before the adapter exists and when a row is off screen.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.telrovio.learningcoursedominos.Activity.BulkUploadActivity;
import com.telrovio.learningcoursedominos.Activity.FinalSelectParticipantActivity;
import com.telrovio.learningcoursedominos.Activity.SelectParticipantsActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** A training's participants: the chosen list with remove and publish, choosing participants, and bulk upload. */
public class ParticipantsTest extends AppTest {

    /**
     * Signs in before the activity is built because the screen loads during setup.
     */
    private <T extends Activity> T open(Class<T> screen, String trainingId) {
        signIn("E2001");
        return Robolectric.buildActivity(screen, new Intent(context(), screen).putExtra("training_id", trainingId)).setup().get();
    }

    /**
     * Returns -1 when no adapter is set yet. A wait for zero rows therefore cannot be satisfied
     * before the list has actually been loaded.
     */
    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    /**
     * Scrolls only when the position has no bound holder, then idles until layout binds it. The
     * item view it returns is safe to click.
     */
    private View row(RecyclerView recycler, int position) {
        if (recycler.findViewHolderForAdapterPosition(position) == null) recycler.scrollToPosition(position);
        idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the participant id list the backend keeps for the training, so tests can check what
     * the screen sent.
     */
    private JsonArray participantIds(String trainingId) {
        return backend.find("trainings", "id", trainingId).getAsJsonArray("participant_ids");
    }

    @Test
    public void chosenParticipantsAreListedSearchedSelectedAndPublished() {
        FinalSelectParticipantActivity activity = open(FinalSelectParticipantActivity.class, "101");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Waits for both loads, then for two rows with the second one bound, so that a later reply
        // cannot reset selections made below.
        idleUntilAnswered("/api/participants/101/", 2);   // onCreate and onResume both load the list
        idleUntil(() -> rows(recycler) == 2 && recycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals("No. of Participants : 2", activity.totalParticipantText.getText().toString());
        assertEquals("Asha Rao", ((TextView) row(recycler, 0).findViewById(R.id.name)).getText().toString());

        // Search narrows the list and the count label together. Clearing the search brings back
        // both rows.
        activity.searchField.setText("Ravi");
        idleUntil(() -> rows(recycler) == 1);
        assertEquals("No. of Participants : 1", activity.totalParticipantText.getText().toString());
        activity.searchField.setText("");
        idleUntil(() -> rows(recycler) == 2 && recycler.findViewHolderForAdapterPosition(1) != null);

        // Select all ticks every row, including row 1, and swaps to the active publish button. A
        // second click unticks all rows and restores the grey button.
        activity.selectAllCheckBox.performClick();
        idleFor(100);
        assertTrue(((CheckBox) row(recycler, 1).findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, activity.publishButton.getVisibility());
        activity.selectAllCheckBox.performClick();
        assertEquals(View.GONE, activity.publishButton.getVisibility());
        assertEquals(View.VISIBLE, activity.publishGreyButton.getVisibility());

        // Add-more opens the picker screen with the same training id.
        activity.addMoreLayout.performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectParticipantsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("101", more.getStringExtra("training_id"));

        // Ticking a single row is enough to enable publish. Publish then moves on to the training
        // type screen.
        row(recycler, 0).findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, activity.publishButton.getVisibility());
        activity.publishButton.performClick();
        assertEquals(TrainingTypeActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void removingOneOrAllIsSentToTheServer() {
        FinalSelectParticipantActivity activity = open(FinalSelectParticipantActivity.class, "101");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        idleUntilAnswered("/api/participants/101/", 2);
        idleUntil(() -> rows(recycler) == 2 && recycler.findViewHolderForAdapterPosition(0) != null);

        // Removing row 0 is sent to the server. Of the two stored ids, only id 3 remains.
        row(recycler, 0).findViewById(R.id.remove).performClick();
        idleUntil(() -> rows(recycler) == 1);
        assertEquals(1, participantIds("101").size());
        assertEquals(new JsonPrimitive(3), participantIds("101").get(0));

        // Remove-all empties the list at once, checked with no idling. The server's list empties
        // only after the request is answered, which is why the test waits for it.
        activity.removeAllText.performClick();
        assertEquals(0, rows(recycler));
        idleUntil(() -> participantIds("101").size() == 0);
        assertEquals(0, participantIds("101").size());
    }

    @Test
    public void removeAllAndSelectAllDoNothingWhenTheListDidNotArrive() {
        signIn("E2001");
        // The backend is stopped before the screen is built, so the list never arrives. The toast
        // marks the failed load.
        backend.stop();
        FinalSelectParticipantActivity activity = Robolectric.buildActivity(FinalSelectParticipantActivity.class,
                new Intent(context(), FinalSelectParticipantActivity.class).putExtra("training_id", "101")).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // With no list loaded, neither remove-all nor select-all changes anything: the box stays
        // unticked and publish stays grey.
        activity.removeAllText.performClick();
        activity.selectAllCheckBox.performClick();
        assertFalse(activity.selectAllCheckBox.isChecked());
        assertEquals(View.VISIBLE, activity.publishGreyButton.getVisibility());
    }

    @Test
    public void participantsAreChosenByJobRoleAndStoreAndAdded() {
        SelectParticipantsActivity activity = open(SelectParticipantsActivity.class, "104");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Job roles, stores and the participant list load one after another. The test waits for
        // all three, then for the second location load, before it reads the spinners' first
        // entries.
        idleUntil(() -> activity.jobRoleNames.size() == 3 && activity.storeNames.size() == 2 && rows(recycler) == 2);
        idleUntilAnswered("/api/form/locations/", 2);   // onCreate and onResume both load job roles, then stores, then the list
        assertEquals("Team Member", activity.jobRoleSpinner.getSelectedItem().toString());
        assertEquals("Store 1, MG Road", activity.storeNameSpinner.getSelectedItem().toString());
        assertEquals("No. of Participants - 2", activity.totalParticipants.getText().toString());

        // an empty selection keeps the grey button; unticking one row drops only that one
        assertEquals(View.VISIBLE, activity.addGreyButton.getVisibility());
        // Ticking both rows enables add. Unticking row 0 leaves only id 3, which shows that
        // unticking removes just that row's id. Unticking row 1 empties the selection and brings
        // back the grey button.
        row(recycler, 0).findViewById(R.id.checkbox).performClick();
        row(recycler, 1).findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, activity.addButton.getVisibility());
        row(recycler, 0).findViewById(R.id.checkbox).performClick();
        assertEquals("[3]", activity.selectedParticipantIds.toString());
        row(recycler, 1).findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, activity.addGreyButton.getVisibility());
        assertEquals(View.GONE, activity.addButton.getVisibility());

        // After select all, unticking and reticking row 0 still leaves two ids, so reticking does
        // not add a duplicate.
        activity.selectAllCheckBox.performClick();
        row(recycler, 0).findViewById(R.id.checkbox).performClick();   // unticked and ticked again after select all
        row(recycler, 0).findViewById(R.id.checkbox).performClick();
        assertEquals(2, activity.selectedParticipantIds.size());
        // Add sends the selection first and then opens the chosen list for training 104, so the
        // backend already holds both ids.
        activity.addButton.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalSelectParticipantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("training_id"));
        assertEquals(2, participantIds("104").size());
    }

    @Test
    public void otherFiltersAndSearchNarrowTheList() {
        SelectParticipantsActivity activity = open(SelectParticipantsActivity.class, "104");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> activity.storeNames.size() == 2 && rows(recycler) == 2);
        idleUntilAnswered("/api/form/locations/", 2);   // onCreate and onResume both load job roles, then stores, then the list
        // The lower-case query still matches one row, so the search ignores case.
        activity.searchInput.setText("asha");
        idleUntil(() -> rows(recycler) == 1);
        assertEquals("No. of Participants - 1", activity.totalParticipants.getText().toString());
        // Choosing the second store, while the search still applies, leaves no rows and a count of
        // 0.
        activity.storeNameSpinner.setSelection(1);
        idleUntil(() -> rows(recycler) == 0);
        assertEquals("No. of Participants - 0", activity.totalParticipants.getText().toString());
    }

    @Test
    public void bulkUploadAddsKnownEmployeeIdsAndNamesUnknownOnes() {
        BulkUploadActivity activity = open(BulkUploadActivity.class, "104");
        // Registers a stream for this content URI in the shadow resolver. When the activity opens
        // the URI, it reads a CSV with a header and two employee ids.
        Uri file = Uri.parse("content://test.files/participants.csv");
        shadowOf(activity.getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream("emp_id\nE1001\nE9999\n".getBytes(StandardCharsets.UTF_8)));

        // The choose-file button fires an ACTION_GET_CONTENT intent. receiveResult hands back the
        // URI as if the user had picked the file.
        activity.chooseFileButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        idleUntil(() -> activity.resultText.getText().length() > 0);

        // One of the two ids is a known employee and is added as user id 1. The other id is
        // reported back by value.
        assertEquals("1 participants added\nUnknown employee ids: E9999", activity.resultText.getText().toString());
        assertEquals(1, participantIds("104").size());
        assertEquals(new JsonPrimitive(1), participantIds("104").get(0));
    }
}
