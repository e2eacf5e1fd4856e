/*
 * Robolectric tests that drive a participant's training screens against the in-process backend
 * that AppTest provides. Each test signs in an employee, builds an activity through setup(), and
 * idles the main looper until loaded data appear. It then clicks views and checks either the next
 * started intent or the JSON the backend stored. The helpers entry and dialogMessage read those
 * results. entry searches a training's attendance array, and dialogMessage reads the message view
 * of the latest dialog. The assertions depend on the backend's fixture data, where user id 1 is
 * the one that signIn("E1001") produces.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.TrainingActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingCalendarActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingCalendarNewActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingOTPActivity;

import app.training.core.adapter.TrainingEventsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Issue 13: the participant's trainings (day calendar, timeline, detail, attendance OTP, feedback). */
public class ParticipantTrainingTest extends AppTest {

    /**
     * Walks the attendance array of the training whose id field equals trainingId and returns the
     * first object whose user_id equals userId. It returns null when nothing matches, and tests
     * use that null to mean the user has no attendance record yet.
     */
    private JsonObject entry(String trainingId, int userId) {
        for (JsonElement e : backend.find("trainings", "id", trainingId).getAsJsonArray("attendance")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Callers first wait until the latest dialog is an AlertDialog, because the cast and
     * findViewById assume such a dialog with a standard message view.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void dayCalendarListsTheDaysTrainingsAndOpensOne() {
        signIn("E1001");
        TrainingCalendarNewActivity activity = Robolectric.buildActivity(TrainingCalendarNewActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // The wait is for the first row's view holder, not just the adapter, so that the click
        // below has a laid-out item view to tap.
        idleUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_training).getVisibility());

        // Opening from the day calendar sends page "current", unlike the timeline, which sends
        // "all".
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
        assertEquals("current", detail.getStringExtra("page"));

        // view_all leads from the day calendar to the full timeline screen.
        activity.findViewById(R.id.view_all).performClick();
        assertEquals(TrainingActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void theDayStripOpensWithTodayInView() {
        signIn("E1001");
        TrainingCalendarNewActivity activity = Robolectric.buildActivity(TrainingCalendarNewActivity.class).setup().get();
        // idleFor gives the date strip time to scroll. getGlobalVisibleRect returns true only if
        // some part of the view is on screen. The view is found by a tag equal to today's ISO
        // date, for example "2024-05-07".
        idleFor(200);
        assertTrue(activity.datePicker.findViewWithTag(LocalDate.now().toString()).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void aDayWithNoTrainingShowsTheNoTrainingPanel() {
        signIn("E1001");
        TrainingCalendarNewActivity activity = Robolectric.buildActivity(TrainingCalendarNewActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // First the list must hold today's single training. Then all three loads of today must be
        // answered, so that no late reply for today can refill the list after tomorrow's empty
        // result arrives.
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        idleUntilAnswered("/api/participant/users/1/events/", 3);   // onCreate, onResume and the strip's first date all load today

        // Tapping tomorrow's tag loads a day with no fixture trainings. The list therefore drops
        // to zero rows and the empty panel shows.
        activity.datePicker.findViewWithTag(LocalDate.now().plusDays(1).toString()).performClick();
        idleUntil(() -> recycler.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_training).getVisibility());
    }

    @Test
    public void monthPickerShowsThePickedMonth() {
        signIn("E1001");
        TrainingCalendarNewActivity activity = Robolectric.buildActivity(TrainingCalendarNewActivity.class).setup().get();
        activity.findViewById(R.id.rel_month).performClick();
        // The month picker is a framework android.app.AlertDialog, not the androidx one. The
        // positive button is pressed without changing anything, so the expected month and year are
        // the picker's starting values.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(200);
        assertEquals("Mar", activity.monthText.getText().toString());
        assertEquals("2021", activity.yearText.getText().toString());
    }

    @Test
    public void timelineListsTrainingsByMonthAndSearchFilters() {
        signIn("E1001");
        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        RecyclerView months = activity.findViewById(R.id.recyclerView_month);
        // Waits for both timeline loads so that a second reply cannot rebuild the month list while
        // the nested rows are being read.
        idleUntilAnswered("/api/participant/users/1/trainings/", 2);   // onCreate and onResume both load the timeline
        idleUntil(() -> months.findViewHolderForAdapterPosition(0) != null);
        // Each month row holds its own inner recycler of events. The test opens the first event of
        // the first month.
        RecyclerView firstMonth = months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_events);
        idleUntil(() -> firstMonth.findViewHolderForAdapterPosition(0) != null);
        firstMonth.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("all", detail.getStringExtra("page"));

        ((EditText) activity.findViewById(R.id.search)).setText("Oven");
        idleFor(100);
        TrainingEventsAdapter found = (TrainingEventsAdapter) months.getAdapter();
        assertEquals(1, found.getItemCount());
        assertEquals("Oven handling workshop", found.items.get(0).getTitle());
    }

    @Test
    public void timelineWithNoServerTellsOfTheFailure() {
        signIn("E1001");
        // With the backend stopped, every request fails, so the screen's failure path must both
        // show a toast and dismiss its loader.
        backend.stop();
        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null && !activity.progressDialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(ShadowToast.getLatestToast() != null);
    }

    @Test
    public void detailShowsTheTrainingAndTheUsersPart() {
        signIn("E1001");
        // These are the same id and page extras that the lists send when a row is tapped.
        Intent intent = new Intent(context(), TrainingDetailActivity.class).putExtra("id", "101").putExtra("page", "all");
        TrainingDetailActivity activity = Robolectric.buildActivity(TrainingDetailActivity.class, intent).setup().get();
        // The score text is empty until the detail response arrives, so its first content marks
        // the end of loading.
        idleUntil(() -> activity.score.getText().length() > 0);
        assertEquals("Food safety refresher", activity.titleText.getText().toString());
        assertEquals("6/10", activity.score.getText().toString());
        assertEquals("Attentive", activity.trainerFeedback.getText().toString());
        assertEquals(View.GONE, activity.feedbackCard.getVisibility());
        // For a detail opened with page "all", back leads to the timeline screen.
        activity.onBackPressed();
        assertEquals(TrainingActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void feedbackIsGreyUntilTypedThenSent() {
        signIn("E1001");
        Intent intent = new Intent(context(), TrainingDetailActivity.class).putExtra("id", "102").putExtra("page", "current");
        TrainingDetailActivity activity = Robolectric.buildActivity(TrainingDetailActivity.class, intent).setup().get();
        // The feedback card becomes visible only after the detail of training 102 loads.
        idleUntil(() -> activity.feedbackCard.getVisibility() == View.VISIBLE);
        activity.feedbackCard.performClick();
        // Opening the card shows cancel at once but keeps submit hidden. Input of spaces alone
        // also keeps it hidden, so blank text does not count as feedback.
        assertEquals(View.VISIBLE, activity.feedbackCancelButton.getVisibility());
        assertEquals(View.GONE, activity.submitFeedbackButton.getVisibility());
        activity.feedbackInput.setText("   ");
        assertEquals(View.GONE, activity.submitFeedbackButton.getVisibility());

        activity.feedbackInput.setText("Clear and practical");
        assertEquals(View.VISIBLE, activity.submitFeedbackButton.getVisibility());
        activity.submitFeedbackButton.performClick();
        // The backend has no attendance entry for user 1 on training 102 until the feedback
        // arrives, so entry stays null until then.
        idleUntil(() -> entry("102", 1) != null);
        assertEquals("Clear and practical", entry("102", 1).get("participant_feedback").getAsString());
        idleUntil(() -> activity.feedbackCard.getVisibility() == View.GONE);
    }

    @Test
    public void trainingOtpMarksThePresenceOnlyWhenRight() {
        // Stores a known OTP on training 103 in the backend before the screen opens, so the test
        // can type both a wrong code and the right one.
        backend.find("trainings", "id", "103").addProperty("otp", "4321");
        signIn("E1001");
        Intent intent = new Intent(context(), TrainingOTPActivity.class).putExtra("id", "103").putExtra("training_type", "VT")
                .putExtra("title", "Customer service basics").putExtra("status", "ongoing").putExtra("page", "current");
        TrainingOTPActivity activity = Robolectric.buildActivity(TrainingOTPActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.submitGreyButton.getVisibility());

        // A wrong code brings up the "Invalid OTP." alert, returns the grey button, and creates no
        // attendance entry.
        type(activity, "1111");
        activity.submitButton.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Invalid OTP.", dialogMessage());
        assertEquals(View.VISIBLE, activity.submitGreyButton.getVisibility());
        assertEquals(null, entry("103", 1));

        // The right code finishes this screen, opens the same training's detail, and records
        // attendance_status true for user 1.
        type(activity, "4321");
        activity.submitButton.performClick();
        idleUntil(() -> activity.isFinishing());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
        assertTrue(entry("103", 1).get("attendance_status").getAsBoolean());
    }

    /**
     * Writes one character into each of the four boxes in order. otp needs at least four
     * characters, or substring throws StringIndexOutOfBoundsException.
     */
    private static void type(TrainingOTPActivity activity, String otp) {
        EditText[] boxes = {activity.otpBox1, activity.otpBox2, activity.otpBox3, activity.otpBox4};
        for (int i = 0; i < 4; i++) boxes[i].setText(otp.substring(i, i + 1));
    }

    @Test
    public void earlierCalendarRunsAndViewAllOpensTheTimeline() {
        // No sign-in is done and the looper is not idled. The three entries are checked straight
        // after setup.
        TrainingCalendarActivity activity = Robolectric.buildActivity(TrainingCalendarActivity.class).setup().get();
        assertEquals(3, activity.trainingDetails.size());
        activity.findViewById(R.id.view_all).performClick();
        assertEquals(TrainingActivity.class.getName(), startedScreen(activity));
    }
}
