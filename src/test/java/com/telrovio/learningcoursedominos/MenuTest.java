/*
 * Tests the side menu, its unread badge, the notification list, the logout confirmation and the
 * password change screen under Robolectric. Each test signs in with an employee code, sometimes
 * seeds the "DashboardData" preferences the menu reads, builds the activity and idles the main
 * looper until views settle. startedScreen reports which activity a click launched, or null. The
 * badge test spans three activities: after the notification list has loaded, a later menu's count
 * request finds nothing unread and every backend notification of the user is marked read. The
 * password tests type into both fields and check which of the two next buttons is visible.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.CalendarViewActivity;
import com.telrovio.learningcoursedominos.Activity.CareerProgressionActivity;
import com.telrovio.learningcoursedominos.Activity.ChangePasswordActivity;
import com.telrovio.learningcoursedominos.Activity.HaumburgerActivity;
import com.telrovio.learningcoursedominos.Activity.LearningActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.NewParticipantListActivity;
import com.telrovio.learningcoursedominos.Activity.NotificationActivity;
import com.telrovio.learningcoursedominos.Activity.TrainersDashboardActivity;
import com.telrovio.learningcoursedominos.Activity.TrainingCalendarNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The side menu, the unread badge, the notification list and the side menu's password change. */
public class MenuTest extends AppTest {

    /**
     * Returns a menu whose toolbar menu, and with it the badge, exists once the short idle has
     * run.
     */
    private HaumburgerActivity openMenu() {
        HaumburgerActivity menu = Robolectric.buildActivity(HaumburgerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the next frame creates the toolbar's menu
        return menu;
    }

    /**
     * Casts to TextView, so it throws ClassCastException if given any other view.
     */
    private static String text(View view) { return ((TextView) view).getText().toString(); }

    @Test
    public void sideMenuShowsFiguresAndEachCardOpensItsScreen() {
        signIn("E2001");
        // Seeded figures and what they become: 75 gives "75%" and progress 75, 2 gives "2 new
        // assigned", 0 training hides the training row, and 3 gives "3 pending approvals"; commit
        // writes synchronously, so the menu reads them on creation.
        context().getSharedPreferences("DashboardData", Context.MODE_PRIVATE).edit().putInt("CpPercentage", 75)
                .putInt("LearningAssigned", 2).putInt("TrainingAssigned", 0).putInt("PendingChecklist", 3).commit();
        HaumburgerActivity menu = openMenu();

        assertEquals("Vikram Shah", text(menu.name));
        assertEquals("E2001", text(menu.empCode));
        assertEquals("75%", text(menu.cpPercentageText));
        assertEquals(75, ((ProgressBar) menu.findViewById(R.id.progressBar)).getProgress());
        assertEquals("2 new assigned", text(menu.learningText));
        assertEquals(View.GONE, menu.trainingAssignedLayout.getVisibility());
        assertEquals("3 pending approvals", text(menu.participantsText));
        assertTrue(text(menu.appVersion).startsWith("V "));

        // cards and screens are parallel arrays: cards[i] must open screens[i], so a new card
        // needs its class at the same index.
        int[] cards = {R.id.card_view_dashboard, R.id.card_view_cp, R.id.card_view_learning, R.id.card_view_training,
                R.id.card_view_calendar, R.id.card_view_participants, R.id.card_view_trainerDashboard, R.id.password_change,
                R.id.notification};
        Class<?>[] screens = {MainActivity.class, CareerProgressionActivity.class, LearningActivity.class,
                TrainingCalendarNewActivity.class, CalendarViewActivity.class, NewParticipantListActivity.class,
                TrainersDashboardActivity.class, ChangePasswordActivity.class, NotificationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(View.VISIBLE, menu.findViewById(cards[i]).getVisibility());
            menu.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen(menu));
        }
    }

    @Test
    public void learnerSeesNoManagerCards() {
        // E1001 signs in as a learner, for whom the participants and trainer dashboard cards and
        // the learning-assigned row are hidden.
        signIn("E1001");
        HaumburgerActivity menu = openMenu();
        assertEquals(View.GONE, menu.participantsCard.getVisibility());
        assertEquals(View.GONE, menu.trainerDashboardCard.getVisibility());
        assertEquals(View.GONE, menu.learningAssignedLayout.getVisibility());
    }

    @Test
    public void logoutConfirmedClearsSessionAndReturnsToBrandSelection() {
        signIn("E1001");
        // DashboardData is seeded so the later empty check proves logout cleared it, not that it
        // was never written.
        context().getSharedPreferences("DashboardData", Context.MODE_PRIVATE).edit().putInt("CpPercentage", 10).commit();
        HaumburgerActivity menu = openMenu();
        menu.logoutLayout.performClick();
        // Logout shows a custom dialog whose logout and cancel buttons are found by id.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());

        ((Button) confirm.findViewById(R.id.logout)).performClick();
        assertFalse(confirm.isShowing());
        // UID, Role and DashboardData preferences are all emptied by a confirmed logout.
        assertTrue(context().getSharedPreferences("UID", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(context().getSharedPreferences("Role", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(context().getSharedPreferences("DashboardData", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(menu));
        // The menu finishes as it starts brand selection.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void logoutCancelledKeepsSession() {
        signIn("E1001");
        HaumburgerActivity menu = openMenu();
        menu.logoutLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();

        ((Button) confirm.findViewById(R.id.cancel)).performClick();
        assertFalse(confirm.isShowing());
        // The token is still non-empty after cancel, so the session is kept.
        assertFalse(context().getSharedPreferences("UID", Context.MODE_PRIVATE).getString("Token", "").isEmpty());
        assertNull(startedScreen(menu));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void badgeShowsUnreadCountUntilTheListIsSeen() {
        signIn("E1001");
        LearningActivity learning = Robolectric.buildActivity(LearningActivity.class).setup().get();
        // The extra idle lets the next frame create the toolbar's menu, where the badge lives, as
        // openMenu does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idleUntil(() -> learning.cartBadge != null && learning.cartBadge.getVisibility() == View.VISIBLE);
        // The backend holds 2 unread notifications for this learner.
        assertEquals("2", text(learning.cartBadge));
        HaumburgerActivity menu = openMenu();
        idleUntil(() -> menu.cartBadge != null && menu.cartBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", text(menu.cartBadge));

        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // A set adapter shows the list has loaded, which marks the notifications read at the
        // backend.
        idleUntil(() -> list.adapter != null);

        HaumburgerActivity again = openMenu();
        // The third count request follows the ones from the learning screen and the first menu, so
        // waiting for 3 answers waits for this menu's own request.
        idleUntilAnswered("/api/notifications/count/", 3);
        assertEquals(View.GONE, again.cartBadge.getVisibility());
        // Every notification of user 1 now has is_read true.
        for (JsonObject n : backend.all("notifications", "user_id", "1")) assertTrue(n.get("is_read").getAsBoolean());
    }

    @Test
    public void notificationListNewestFirstAndModuleNotificationOpensCareerProgression() {
        signIn("E1001");
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        idleUntil(() -> list.adapter != null);
        // The extra idle lets the rows lay out, so position 0 has a holder to read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.adapter.getItemCount());
        assertEquals(View.GONE, list.errorMessage.getVisibility());
        // Position 0 is the newest notification, the module one.
        View first = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        TextView title = first.findViewById(R.id.notification_title);
        assertEquals("Module unlocked", text(title));
        assertEquals("Oven safety is open", text(first.findViewById(R.id.notification_message)));

        first.performClick();
        // The click starts the screen through the application context, so the intent is read from
        // the application's shadow rather than the activity's.
        assertEquals(CareerProgressionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNotificationsShowsEmptyText() {
        // E1002 has no notifications: the adapter is empty and errorMessage is shown.
        signIn("E1002");
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        idleUntil(() -> list.adapter != null);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.errorMessage.getVisibility());
    }

    @Test
    public void invalidTokenDetailAlertLeadsToBrandSelection() {
        signIn("E1001");
        // Overwriting the stored token with a value the backend rejects makes the list's request
        // fail with the server's detail text.
        context().getSharedPreferences("UID", Context.MODE_PRIVATE).edit().putString("Token", "expired").commit();
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invalid token.", text(alert.findViewById(android.R.id.message)));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work the positive button posted runs and brand selection starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewBrandSelectionActivity.class.getName(), startedScreen(list));
        assertTrue(list.isFinishing());
    }

    /**
     * setText fires the screen's text listeners, so button visibility is already updated when this
     * returns, as the checks after each setText rely on.
     */
    private ChangePasswordActivity typePasswords(String password, String confirm) {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.passwordField.setText(password);
        screen.confirmPasswordField.setText(confirm);
        return screen;
    }

    @Test
    public void changePasswordStoresTheNewPassword() {
        signIn("E1001");
        // Both fields hold the same password, which passes the rule, so the active next button
        // shows.
        ChangePasswordActivity screen = typePasswords("Newpass@1", "Newpass@1");
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());

        screen.nextButton.performClick();
        // Waits until the screen finishes after the server accepts the change.
        idleUntil(screen::isFinishing);
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());
        // The backend now holds the new password for E1001.
        assertEquals("Newpass@1", backend.find("users", "emp_id", "E1001").get("password").getAsString());
    }

    @Test
    public void passwordBreakingTheRuleOrAnEmptyConfirmKeepsNextGrey() {
        signIn("E1001");
        // This differs from the accepted "Newpass@1" only by its lowercase first letter, and the
        // screen rejects it.
        ChangePasswordActivity screen = typePasswords("newpass@1", "newpass@1");
        assertEquals(View.GONE, screen.nextButton.getVisibility());
        assertEquals(View.VISIBLE, screen.nextGreyButton.getVisibility());
        // The rule text turns red while the password breaks it.
        assertEquals(context().getResources().getColor(R.color.red), screen.minimumLengthText.getCurrentTextColor());

        screen.passwordField.setText("Newpass@1");
        screen.confirmPasswordField.setText("Newpass@1");
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());
        // An emptied confirmation hides the active button even though the password itself is
        // valid.
        screen.confirmPasswordField.setText("");
        assertEquals(View.GONE, screen.nextButton.getVisibility());
        assertEquals(View.VISIBLE, screen.nextGreyButton.getVisibility());
        screen.confirmPasswordField.setText("Newpass@1");
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());
        // Changing the password after confirming leaves the two fields different, so next goes
        // grey again.
        screen.passwordField.setText("Newpass@2");
        assertEquals(View.GONE, screen.nextButton.getVisibility());
    }
}
