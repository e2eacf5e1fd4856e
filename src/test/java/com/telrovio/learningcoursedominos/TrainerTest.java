/*
 * Robolectric tests sign in as a trainer or a learner, drive the trainer's screens against the
 * test backend, and compare what the screens show with what that backend holds. Each test follows
 * the same order: signIn, build the activity with setup(), then idleUntil a condition, because
 * screen data arrives asynchronously and views are only read after the wait. The detail helper
 * wraps that pattern for the training detail screen. Expected values are read from the backend
 * through get and backend.find rather than fixed. Started screens are checked through the
 * activity's shadow after each click.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.telrovio.learningcoursedominos.Activity.AttendedParticipantListActivity;
import com.telrovio.learningcoursedominos.Activity.CalendarViewActivity;
import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Activity.FinalSelectParticipantActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.OptionsMenuClickListener;
import com.telrovio.learningcoursedominos.Activity.PopupMenuItemListener;
import com.telrovio.learningcoursedominos.Activity.TrainersDashboardActivity;
import com.telrovio.learningcoursedominos.Activity.TrainersTrainingDetailActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingTypeActivity;

import app.training.core.fragment.ClassroomTrainingFragment;
import app.training.core.fragment.TrainerTrainingListFragment;
import app.training.core.fragment.VirtualTrainingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Issue 9: the trainer's dashboard chart, trainings by type and date range, and a training's detail. */
public class TrainerTest extends AppTest {
    /**
     * Produces the fdate/ldate extras that TrainingTypeActivity receives; Locale.ENGLISH keeps
     * month abbreviations fixed whatever the JVM's default locale is.
     */
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);

    /**
     * Opens the detail screen for a training id passed as "training_id" and returns only after the
     * wait below, so callers read loaded fields without idling themselves.
     */
    private TrainersTrainingDetailActivity detail(String trainingId) {
        Intent intent = new Intent(context(), TrainersTrainingDetailActivity.class).putExtra("training_id", trainingId);
        TrainersTrainingDetailActivity activity = Robolectric.buildActivity(TrainersTrainingDetailActivity.class, intent).setup().get();
        // Both conditions are required: a filled title and a closed progress dialog together show
        // that the detail response has been applied.
        idleUntil(() -> activity.trainingTitle.getText().length() > 0 && !activity.progressDialog.isShowing());
        return activity;
    }

    /**
     * Checks each bar and axis label against the month entries the dashboard endpoint returns,
     * then the notification badge and the two navigation buttons.
     */
    @Test
    public void dashboardChartsEveryMonthTheServerSends() throws Exception {
        String token = signIn("E2001");
        TrainersDashboardActivity activity = Robolectric.buildActivity(TrainersDashboardActivity.class).setup().get();
        idleUntil(() -> activity.barChart.getBarData() != null);
        BarData data = activity.barChart.getBarData();
        // Fetches the same payload the screen draws, so the expected values follow the backend
        // data instead of constants.
        JsonArray months = get("api/trainer/dashboard/", token).getAsJsonArray("data");
        // The index of each key is the index of its data set: set 0 is vt_conducted and set 3 is
        // crt_created, which the two colour asserts pin down.
        String[] keys = {"vt_conducted", "vt_created", "crt_conducted", "crt_created"};
        assertEquals(4, data.getDataSetCount());
        assertEquals(Color.parseColor("#F08080"), data.getDataSets().get(0).getColor());
        assertEquals(Color.parseColor("#00B6E2"), data.getDataSets().get(3).getColor());
        for (int m = 0; m < months.size(); m++) {
            JsonObject month = months.get(m).getAsJsonObject();
            for (int set = 0; set < 4; set++) {
                // A delta of 0f demands exact equality, which holds because the bar and the
                // expected value come from the same JSON number.
                assertEquals(month.get(keys[set]).getAsFloat(), data.getDataSets().get(set).getEntryForIndex(m).getY(), 0f);
            }
            // The x-axis formatter must turn index m into the short English name of that entry's
            // "month" number, e.g. month 3 gives Month.MARCH and "Mar".
            assertEquals(Month.of(month.get("month").getAsInt()).getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    activity.barChart.getXAxis().getValueFormatter().getFormattedValue(m));
        }
        // Equal entry counts rule out bars beyond the months the server sent.
        assertEquals(months.size(), data.getDataSets().get(0).getEntryCount());
        // The badge is filled separately from the chart, so it needs its own wait.
        idleUntil(() -> activity.cartBadge != null && activity.cartBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.cartBadge.getVisibility());
        assertEquals("1", activity.cartBadge.getText().toString());   // E2001's unread notification

        // Each click is followed at once by reading the screen it started, so the second check
        // does not see the first intent.
        activity.findViewById(R.id.view_all).performClick();
        assertEquals(TrainingTypeActivity.class.getName(), startedScreen(activity));
        activity.findViewById(R.id.create).performClick();
        assertEquals(EditTrainingActivity.class.getName(), startedScreen(activity));
    }

    /**
     * Picks the first of the month and today on the calendar and checks that both dates travel as
     * extras to the trainings-by-type screen.
     */
    @Test
    public void calendarSendsThePickedRange() {
        signIn("E2001");
        CalendarViewActivity activity = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        // The first of the month keeps the current time of day; dayOf below removes it before the
        // cell lookup.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Tap the first of the month, then today: the range runs between them.
        activity.calendarView.findViewWithTag(dayOf(first.getTime())).performClick();
        activity.calendarView.findViewWithTag(dayOf(new Date())).performClick();
        activity.findViewById(R.id.next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingTypeActivity.class.getName(), next.getComponent().getClassName());
        // The expected strings use the default locale here, unlike RANGE, so they match whatever
        // the activity produced under the test's locale.
        SimpleDateFormat range = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        assertEquals(range.format(first.getTime()), next.getStringExtra("fdate"));
        assertEquals(range.format(new Date()), next.getStringExtra("ldate"));
    }

    /**
     * Returns the same calendar day at 00:00:00.000 local time, so Date.equals can match a day
     * cell's tag; e.g. 14:37:12.500 on a day becomes midnight of that day.
     */
    private static Date dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Milliseconds are cleared too, because Date equality compares the full millisecond value.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Opens the trainings screen with a range from seven days ago to seven days ahead.
     */
    @Test
    public void trainingsByTypeWithinTheRangeOpenTheirDetail() {
        signIn("E2001");
        Intent intent = new Intent(context(), TrainingTypeActivity.class)
                .putExtra("fdate", RANGE.format(LocalDate.now().minusDays(7))).putExtra("ldate", RANGE.format(LocalDate.now().plusDays(7)));
        TrainingTypeActivity activity = Robolectric.buildActivity(TrainingTypeActivity.class, intent).setup().get();
        VirtualTrainingFragment virtual = null;
        ClassroomTrainingFragment classroom = null;
        // The virtual and classroom lists are separate fragments of one activity, found here by
        // type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VirtualTrainingFragment) virtual = (VirtualTrainingFragment) f;
            if (f instanceof ClassroomTrainingFragment) classroom = (ClassroomTrainingFragment) f;
        }
        // Effectively final copies let the idleUntil lambda capture the fragments.
        VirtualTrainingFragment vt = virtual;
        ClassroomTrainingFragment crt = classroom;
        // Also waits for a bound first row, since the click below needs its view holder.
        idleUntil(() -> vt.trainings.size() == 2 && crt.errorMessage.getVisibility() == View.VISIBLE
                && vt.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // VT-103 (today) and the cancelled VT-105 (in four days) fall within the week around today; VT-101 does not; no classroom training does.
        assertEquals("VT-103", vt.trainings.get(0).getCode());
        assertEquals("VT-105", vt.trainings.get(1).getCode());
        assertEquals(0, crt.trainings.size());

        // The first row opens the detail with the numeric id "103", not the code "VT-103".
        vt.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainersTrainingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("training_id"));
    }

    /**
     * A learner who trains nobody gets two empty lists, and no error dialog is raised.
     */
    @Test
    public void aLearnerTrainsNoneAndSeesTheEmptyLists() {
        signIn("E1001");
        TrainingTypeActivity activity = Robolectric.buildActivity(TrainingTypeActivity.class, new Intent(context(), TrainingTypeActivity.class)).setup().get();
        // Every fragment is cast to TrainerTrainingListFragment, the shared type of both lists, to
        // read its error message view.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().allMatch(f -> ((TrainerTrainingListFragment) f).errorMessage.getVisibility() == View.VISIBLE));
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        // An empty result shows the in-list message, not an AlertDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /**
     * Training 103 is running now: skyblue status, a meeting link, a blocked participants card and
     * an OTP that can be generated.
     */
    @Test
    public void ongoingTrainingShowsItsDetailAndGeneratesTheAttendanceOtp() {
        signIn("E2001");
        TrainersTrainingDetailActivity activity = detail("103");
        assertEquals("Customer service basics", activity.trainingTitle.getText().toString());
        JsonObject ongoing = backend.find("trainings", "id", "103");
        // The time line is built as start_time + " to " + end_time from the stored training.
        assertEquals(ongoing.get("start_time").getAsString() + " to " + ongoing.get("end_time").getAsString(), activity.trainingTime.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.skyblue), activity.trainingStatus.getCurrentTextColor());
        assertEquals("Meeting Link", activity.venueHeading.getText().toString());
        RecyclerView courses = activity.courseRecyclerView;
        idleUntil(() -> courses.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Running a shift", ((TextView) courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_name)).getText().toString());

        // Tapping the venue opens the meeting link with ACTION_VIEW.
        activity.venue.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://meet.example.com/vt-103", link.getDataString());

        activity.participantsCard.performClick();
        assertEquals("You cannot manage / edit participants now", ShadowToast.getTextOfLatestToast());

        // The OTP button becomes visible only after loading finishes, so the test waits before
        // clicking.
        idleUntil(() -> activity.generateOtpButton.getVisibility() == View.VISIBLE);
        activity.generateOtpButton.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The OTP is read from the backend after generation; the dialog message must end with it.
        String otp = backend.find("trainings", "id", "103").get("otp").getAsString();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().endsWith(otp));
    }

    /**
     * Training 104 has no participants yet; the test also drives its options menu to edit it and
     * to shorten its duration.
     */
    @Test
    public void optionsEditTheTrainingAndChangeItsDuration() {
        signIn("E2001");
        TrainersTrainingDetailActivity activity = detail("104");
        // No participants yet: the card leads to choosing them.
        assertEquals("0 Participants added", activity.participantStatus.getText().toString());
        activity.participantsCard.performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalSelectParticipantActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("104", choose.getStringExtra("training_id"));

        activity.menuOptions.performClick();
        // The popup itself is not driven; the options button's click listener is wrapped in
        // PopupMenuItemListener, and a PopupMenu inflated from the same menu resource supplies
        // MenuItems with matching ids.
        PopupMenuItemListener items = new PopupMenuItemListener((OptionsMenuClickListener) shadowOf(activity.menuOptions).getOnClickListener());
        PopupMenu menu = new PopupMenu(activity, activity.menuOptions);
        menu.inflate(R.menu.training_options_menu);

        items.onMenuItemClick(menu.getMenu().findItem(R.id.edit_training));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTrainingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("104", edit.getStringExtra("training_id"));
        assertEquals("Shift leadership", edit.getStringExtra("training_name"));

        items.onMenuItemClick(menu.getMenu().findItem(R.id.change_duration));
        Spinner duration = activity.durationDialog.findViewById(R.id.duration_spinner);
        // Index 1 of the duration spinner is 30 minutes.
        duration.setSelection(1);   // 30 minutes
        // Idling lets the spinner's selection callback run before OK reads the value.
        idleFor(100);
        activity.durationDialog.findViewById(R.id.ok).performClick();
        // With the start at 11:00 AM and 30 minutes chosen, the end becomes 11:30 AM, and the
        // stored duration becomes 30.
        idleUntil(() -> activity.trainingTime.getText().toString().equals("11:00 AM to 11:30 AM"));
        assertEquals("11:00 AM to 11:30 AM", activity.trainingTime.getText().toString());
        assertEquals(30, backend.find("trainings", "id", "104").get("duration").getAsInt());
    }

    /**
     * A cancelled training (red) and a completed one (green): neither offers an OTP, and each
     * participants card leads to a different screen.
     */
    @Test
    public void cancelledAndCompletedTrainings() {
        signIn("E2001");
        TrainersTrainingDetailActivity cancelled = detail("105");
        assertEquals(cancelled.getResources().getColor(R.color.red), cancelled.trainingStatus.getCurrentTextColor());
        // Waits for the second answer from this training's endpoint, so the OTP button's
        // visibility is settled before it is checked.
        idleUntilAnswered("/api/trainer/trainings/105/", 2);
        assertEquals(View.GONE, cancelled.generateOtpButton.getVisibility());
        // Even a cancelled training still leads to participant selection.
        cancelled.participantsCard.performClick();
        assertEquals(FinalSelectParticipantActivity.class.getName(), startedScreen(cancelled));

        TrainersTrainingDetailActivity completed = detail("101");
        assertEquals(completed.getResources().getColor(R.color.green), completed.trainingStatus.getCurrentTextColor());
        idleUntilAnswered("/api/trainer/trainings/101/", 2);
        // It ended two months ago: no OTP any more.
        assertEquals(View.GONE, completed.generateOtpButton.getVisibility());
        completed.participantsCard.performClick();
        // A completed training opens the attended list instead, carrying the participant total "2"
        // and the code "VT-101".
        Intent attended = shadowOf(completed).getNextStartedActivity();
        assertEquals(AttendedParticipantListActivity.class.getName(), attended.getComponent().getClassName());
        assertEquals("2", attended.getStringExtra("total_participant"));
        assertEquals("VT-101", attended.getStringExtra("training_code"));
    }

    @Test
    public void errorDetailLeadsToBrandSelection() {
        signIn("E2001");
        // Signing the same user in again on the backend makes the app's token stale, so the detail
        // request comes back with the "logged into another device" error.
        backend.login(backend.find("users", "emp_id", "E2001"));   // a newer sign-in elsewhere
        Intent intent = new Intent(context(), TrainersTrainingDetailActivity.class).putExtra("training_id", "103");
        TrainersTrainingDetailActivity activity = Robolectric.buildActivity(TrainersTrainingDetailActivity.class, intent).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("Token - You have logged into another device"));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing OK starts the next screen after a delay, so the test waits for the intent
        // before reading it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(activity));
    }
}
