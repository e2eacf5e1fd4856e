/*
 * Drives the trainer's attendance screens against the backend replacement that AppTest starts: the
 * participant list of a training, the marking screen for a participant not yet marked, and the
 * read-only screen for one already marked. Tests sign in as E2001 where the screen talks to the
 * server, build an activity from an intent carrying the training and participant extras, and then
 * run the main looper until the Retrofit answers have been handled. Results are checked on screen
 * and also in the backend's stored training record, which entry reads. The list and marking
 * helpers build the two starting intents.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.AttendedParticipantListActivity;
import com.telrovio.learningcoursedominos.Activity.MarkAttendanceSecondActivity;
import com.telrovio.learningcoursedominos.Activity.MarkAttendanceThirdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 12: the trainer's attendance of a completed training. */
public class AttendanceTest extends AppTest {

    /**
     * Builds the list intent for training 101. With withTotal true it carries total_participant
     * "2", as when the list is opened with a known count; with false it has only what a marking
     * screen sends on its way back, so the screen must count the participants itself.
     */
    private Intent list(boolean withTotal) {
        Intent intent = new Intent(context(), AttendedParticipantListActivity.class)
                .putExtra("training_id", "101").putExtra("training_name", "Food safety refresher").putExtra("training_code", "VT-101");
        return withTotal ? intent.putExtra("total_participant", "2") : intent;
    }

    /**
     * attendance_status false opens the screen for an unmarked participant. trainingId lets a test
     * pick training 101, which accepts the marking, or 103, which the server refuses.
     */
    private Intent marking(String trainingId, String userId) {
        return new Intent(context(), MarkAttendanceSecondActivity.class).putExtra("attendance_status", false)
                .putExtra("training_id", trainingId).putExtra("training_name", "T").putExtra("training_code", "C")
                .putExtra("user_name", "Ravi Kumar").putExtra("emp_code", "E1002").putExtra("userid", userId);
    }

    /**
     * Scans the stored training's attendance array and matches user_id as an int against userId.
     * It returns null when that user has no entry yet, which lets idleUntil keep waiting until the
     * record appears.
     */
    private JsonObject entry(String trainingId, int userId) {
        for (com.google.gson.JsonElement e : backend.find("trainings", "id", trainingId).getAsJsonArray("attendance")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void listOpensTheMarkingScreenOfEachParticipant() {
        signIn("E2001");
        AttendedParticipantListActivity activity = Robolectric.buildActivity(AttendedParticipantListActivity.class, list(true)).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition stays null until a row is laid out, so the wait covers
        // both the item count and the layout of the second row that is clicked below.
        idleUntil(() -> recycler.getAdapter().getItemCount() == 2 && recycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals("2", ((TextView) activity.findViewById(R.id.total_participant)).getText().toString());

        // Row 0 is expected to be a marked participant (Asha Rao, pre-test score "02"), so the tap
        // opens the read-only screen. The list finishes itself at the same time.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent marked = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarkAttendanceThirdActivity.class.getName(), marked.getComponent().getClassName());
        assertEquals("Asha Rao", marked.getStringExtra("user_name"));
        assertEquals("02", marked.getStringExtra("pre_score"));
        assertTrue(activity.isFinishing());   // the marking screen starts the list afresh on its way back

        // Row 1 is an unmarked participant, user 3, so the tap opens the marking screen with
        // attendance_status false.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent unmarked = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarkAttendanceSecondActivity.class.getName(), unmarked.getComponent().getClassName());
        assertEquals("3", unmarked.getStringExtra("userid"));
        assertFalse(unmarked.getBooleanExtra("attendance_status", true));

        // Returning from a marking screen brings no total_participant: the count comes from the list.
        AttendedParticipantListActivity back = Robolectric.buildActivity(AttendedParticipantListActivity.class, list(false)).setup().get();
        // The count is filled only after the list answer arrives, so the test waits for non-empty
        // text rather than reading it straight after setup.
        idleUntil(() -> ((TextView) back.findViewById(R.id.total_participant)).getText().length() > 0);
        assertEquals("2", ((TextView) back.findViewById(R.id.total_participant)).getText().toString());
    }

    @Test
    public void submitStaysGreyUntilAttendanceIsTicked() {
        signIn("E2001");
        MarkAttendanceSecondActivity activity = Robolectric.buildActivity(MarkAttendanceSecondActivity.class, marking("101", "3")).setup().get();
        Button submit = activity.findViewById(R.id.submit), grey = activity.findViewById(R.id.submit_grey);
        // Until the attendance checkbox is ticked, the real submit button is hidden and a grey
        // button is shown in its place.
        assertEquals(View.GONE, submit.getVisibility());
        assertEquals(View.VISIBLE, grey.getVisibility());
        ((CheckBox) activity.findViewById(R.id.checkbox)).performClick();
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals(View.GONE, grey.getVisibility());
    }

    @Test
    public void submittingRecordsTheAttendanceAndReturnsToTheList() {
        signIn("E2001");
        MarkAttendanceSecondActivity activity = Robolectric.buildActivity(MarkAttendanceSecondActivity.class, marking("101", "3")).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).performClick();
        // The stored scores are "03" and "05", so the spinner position is sent as a two-digit
        // score: position 3 becomes "03".
        activity.preSpinner.setSelection(3);
        activity.postSpinner.setSelection(5);
        ((EditText) activity.findViewById(R.id.feedback)).setText("Keen learner");
        // Gives the looper time to handle the selections and the text change before the tap,
        // because no view shows when that is done.
        idleFor(100);
        activity.findViewById(R.id.submit).performClick();
        // entry is called twice because the first call may return null while the answer is still
        // on its way.
        idleUntil(() -> entry("101", 3) != null && entry("101", 3).get("is_attendance_marked").getAsBoolean());

        JsonObject entry = entry("101", 3);
        assertEquals("03", entry.get("pre_test_score").getAsString());
        assertEquals("05", entry.get("post_test_score").getAsString());
        assertEquals("Keen learner", entry.get("trainer_feedback").getAsString());
        // Once saving is done, the screen finishes and starts the list again; startedScreen reads
        // the intent it fired.
        idleUntil(() -> activity.isFinishing());
        assertEquals(AttendedParticipantListActivity.class.getName(), startedScreen(activity));

        // The list is rebuilt as it is after a return, and row 1 (user 3) now shows "Marked".
        AttendedParticipantListActivity list = Robolectric.buildActivity(AttendedParticipantListActivity.class, list(false)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        idleUntil(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Marked", ((TextView) recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void markingATrainingNotCompletedShowsTheDetail() {
        signIn("E2001");
        // Training 103 is not a completed training, so the server's detail text is shown in an
        // AlertDialog and the marking screen stays open.
        MarkAttendanceSecondActivity activity = Robolectric.buildActivity(MarkAttendanceSecondActivity.class, marking("103", "1")).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).performClick();
        activity.findViewById(R.id.submit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Attendance can be marked only for a completed training.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void markedParticipantIsShownReadOnly() {
        // No user is signed in here: every value the assertions check comes from the intent
        // extras. Back starts the list and finishes this screen.
        Intent intent = new Intent(context(), MarkAttendanceThirdActivity.class).putExtra("training_id", "101")
                .putExtra("training_name", "Food safety refresher").putExtra("training_code", "VT-101").putExtra("user_name", "Asha Rao")
                .putExtra("emp_code", "E1001").putExtra("userid", "1").putExtra("pre_score", "02").putExtra("post_score", "04")
                .putExtra("p_feedback", "Useful").putExtra("t_feedback", "Attentive");
        MarkAttendanceThirdActivity activity = Robolectric.buildActivity(MarkAttendanceThirdActivity.class, intent).setup().get();
        assertEquals("04", ((TextView) activity.findViewById(R.id.post_score)).getText().toString());
        assertEquals("Attentive", ((TextView) activity.findViewById(R.id.feedback)).getText().toString());
        assertEquals("Useful", ((TextView) activity.findViewById(R.id.participants_feedback)).getText().toString());
        activity.onBackPressed();
        assertEquals(AttendedParticipantListActivity.class.getName(), startedScreen(activity));
        assertTrue(activity.isFinishing());
    }
}
