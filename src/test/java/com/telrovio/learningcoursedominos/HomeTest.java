/*
 * Covers the app's start and home screen. The splash screen goes to the intro, or to home when a
 * session token is saved; the intro pager advances with its arrow or skip button; and
 * MainActivity's dashboard is compared field by field against what the backend's dashboard
 * endpoint returns for the same token. Dashboard figures are also checked in the DashboardData
 * preferences, and a token superseded by a second login leads through the one-device alert to
 * brand selection.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrovio.learningcoursedominos.Activity.HaumburgerActivity;
import com.telrovio.learningcoursedominos.Activity.IntroActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.SplashActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start (splash, intro) and the home dashboard. */
public class HomeTest extends AppTest {

    /**
     * Waits until imageIndex reaches 17, then moves the paused looper's clock by one second so
     * that navigation posted with a delay after the animation runs.
     */
    private SplashActivity playSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> splash.imageIndex >= 17);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void splashWithoutTokenGoesToIntro() {
        SplashActivity splash = playSplash();
        assertEquals(IntroActivity.class.getName(), startedScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithTokenGoesToHome() {
        // With a token saved by signIn, the splash screen goes to MainActivity instead of the
        // intro.
        signIn("E1001");
        SplashActivity splash = playSplash();
        assertEquals(MainActivity.class.getName(), startedScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introSlidesAndSkip() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(3, intro.viewPager.getAdapter().getCount());
        intro.arrowImageView.performClick();
        // The page change is handled through the looper, so the caption tv is updated only after
        // idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals("Stay Updated", intro.tv.getText().toString());
        intro.arrowImageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Learn, Revise, Repeat!", intro.tv.getText().toString());
        // The arrow on the last of the 3 pages leaves for brand selection, and skip does the same
        // from any page.
        intro.arrowImageView.performClick();
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(intro));

        intro.skipButton.performClick();
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(intro));
    }

    @Test
    public void homeShowsTheServersDashboardAndWritesDashboardData() throws Exception {
        String token = signIn("E1001");
        // Adds an unread notification for user 1, so the badge has a nonzero count to show. The
        // expected dashboard is read straight from the server with the same token.
        backend.arr("notifications").add(JsonParser.parseString("{\"id\": 99, \"user_id\": 1, \"is_read\": false}"));
        JsonObject expected = get("api/dashboard/", token);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge is created later than the layouts, so the wait checks that it is not null
        // before reading its visibility.
        idleUntil(() -> home.trainingLayout.getChildCount() > 0 && home.cartBadge != null && home.cartBadge.getVisibility() == View.VISIBLE);

        assertEquals(expected.get("career_progression").getAsInt() + "%", home.cpPercentageText.getText().toString());
        JsonArray cps = expected.getAsJsonArray("user_career_progressions");
        assertEquals(cps.size(), home.cpLayout.getChildCount());
        assertEquals(cps.get(0).getAsJsonObject().get("cp_name").getAsString(), text(home.cpLayout.getChildAt(0), R.id.cp_name));
        assertEquals(expected.getAsJsonArray("courses").size(), home.courseLayout.getChildCount());
        JsonArray trainings = expected.getAsJsonArray("trainings");
        assertEquals(trainings.size(), home.trainingLayout.getChildCount());
        int row = 0;
        while (trainings.get(row).getAsJsonObject().get("id").getAsInt() != 103) row++;
        assertEquals("Customer service basics", text(home.trainingLayout.getChildAt(row), R.id.title));

        SharedPreferences data = home.getSharedPreferences("DashboardData", Context.MODE_PRIVATE);
        // A default of -1 makes a missing preference key fail the comparison instead of matching a
        // zero count.
        assertEquals(expected.get("career_progression").getAsInt(), data.getInt("CpPercentage", -1));
        assertEquals(expected.get("course_assigned").getAsInt(), data.getInt("LearningAssigned", -1));
        assertEquals(trainings.size(), data.getInt("TrainingAssigned", -1));
        assertEquals(expected.get("pending_checklist_count").getAsInt(), data.getInt("PendingChecklist", -1));
        assertEquals(View.GONE, home.managerLayout.getVisibility());
        // The badge shows the server's unread_count as plain text.
        assertEquals(String.valueOf(get("api/notifications/count/", token).get("unread_count").getAsInt()),
                home.cartBadge.getText().toString());

        // The training row opens TrainingDetailActivity with id 103 and page "dashboard".
        home.trainingLayout.getChildAt(row).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
        assertEquals("dashboard", detail.getStringExtra("page"));
        ((LinearLayout) home.findViewById(R.id.hamburger_icon)).performClick();
        assertEquals(HaumburgerActivity.class.getName(), startedScreen(home));
    }

    @Test
    public void supersededTokenAlertLeadsToBrandSelection() {
        signIn("E1001");
        backend.login(backend.find("users", "emp_id", "E1001"));   // signed in on another device
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(backend.ONE_DEVICE, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The alert's positive button starts brand selection and finishes home.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(home));
        assertTrue(home.isFinishing());
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }
}
