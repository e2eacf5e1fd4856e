/*
 * Robolectric tests for the sign-in path. It runs from the brand grid through the country grid to
 * either OTP login or password login, chosen by the brand's login type. After that come the OTP
 * screen, the first-login password change, and the older fixed brand and country screens. The
 * helpers build the extras each screen receives, tap list rows, and read alert text. SignIn.otp
 * reads the code the backend issued so that tests can type it. Each test ends by checking the
 * started intent, an alert or label, or what was saved in the "UID" and "Role" shared preferences.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.Activity.BrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.CountrySelectionActivity;
import com.telrovio.learningcoursedominos.Activity.LoginActivity;
import com.telrovio.learningcoursedominos.Activity.LoginChangePasswordActivity;
import com.telrovio.learningcoursedominos.Activity.LoginWithPasswordActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.NewCountrySelectionActivity;
import com.telrovio.learningcoursedominos.Activity.OTPSigninActivity;
import com.telrovio.learningcoursedominos.Model.BrandCountry.Brand;
import com.telrovio.learningcoursedominos.network.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import backend.SignIn;

/** Sign-in: brand and country grids, OTP login, password login, first-login password change, the older pair. */
public class SignInTest extends AppTest {

    /**
     * Clicks the bound item at position in the screen's recyclerView. Callers idle first, because
     * an unbound position gives a null holder.
     */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * True only for VISIBLE. GONE and INVISIBLE both count as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null unless the latest dialog is a showing androidx AlertDialog, so waiting for a
     * non-null result waits for the alert itself.
     */
    private static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) return null;
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /**
     * Builds the extras the country grid passes to a login screen. Image URLs are derived from the
     * ids: brand "1" gives backend.url() + "media/brand-1.svg", and country "1" gives
     * ".../media/country-1.png".
     */
    private Intent loginIntent(Class<?> screen, String brand, String country) {
        return new Intent(context(), screen).putExtra("brand", brand).putExtra("country", country)
                .putExtra("brand_image", backend.url() + "media/brand-" + brand + ".svg")
                .putExtra("country_image", backend.url() + "media/country-" + country + ".png");
    }

    /** LoginActivity's way to the OTP screen: the server sends an OTP, the screen opens with what LoginCallback puts. */
    private OTPSigninActivity otpScreen(String empId) throws Exception {
        // Calls the login endpoint directly so the server issues an OTP for this employee. The OTP
        // screen is then built with the extras LoginActivity would pass.
        assertTrue(ApiClient.getApiService().login(empId, "1", "1").execute().isSuccessful());
        Intent intent = loginIntent(OTPSigninActivity.class, "1", "1").putExtra("emp_id", empId).putExtra("name", "Asha");
        return Robolectric.buildActivity(OTPSigninActivity.class, intent).setup().get();
    }

    /**
     * Fills the six boxes one character each, so otp must be at least six characters long.
     */
    private static void typeOtp(OTPSigninActivity screen, String otp) {
        for (int i = 0; i < 6; i++) screen.otpBoxes[i].setText(otp.substring(i, i + 1));
    }

    @Test
    public void brandGridSelectsBrandAndOpensItsCountries() {
        NewBrandSelectionActivity screen = Robolectric.buildActivity(NewBrandSelectionActivity.class).setup().get();
        // Waits for the adapter and the closed loader, then for the second brands reply, so the
        // count is not read from a list that is about to be replaced.
        idleUntil(() -> screen.brandAdapter != null && !screen.progressDialog.isShowing());
        idleUntilAnswered("/api/brands/", 2);
        assertEquals(2, screen.brandAdapter.getItemCount());
        assertFalse(screen.progressDialog.isShowing());
        assertTrue(shown(screen, R.id.proceed_grey));

        // Selecting a brand replaces the grey proceed button with the active one.
        tapRow(screen, 0);
        assertTrue(shown(screen, R.id.proceed));
        assertFalse(shown(screen, R.id.proceed_grey));
        screen.findViewById(R.id.proceed).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewCountrySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("brand"));
        assertEquals(backend.url() + "media/brand-1.svg", next.getStringExtra("image"));
        // The chosen brand's countries are left in a static field that the country screen reads.
        // The test below sets that field directly.
        assertEquals(2, NewBrandSelectionActivity.countries.size());
        assertEquals("Sri Lanka", NewBrandSelectionActivity.countries.get(1).getCountryName());
    }

    @Test
    public void brandLoaderClosesWhenTheServerIsUnreachable() {
        // Points the API client at a local port with no server, so the brands request fails. The
        // loader must close on that failure too.
        ApiClient.baseUrl = "http://localhost:1/";
        NewBrandSelectionActivity screen = Robolectric.buildActivity(NewBrandSelectionActivity.class).setup().get();
        idleUntil(() -> !screen.progressDialog.isShowing());
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void countryGridOpensOtpOrPasswordLoginByLoginType() throws Exception {
        // Fetches the brands straight from the API so the expected extras come from the same data
        // the screens use.
        List<Brand> brands = ApiClient.getApiService().getBrands().execute().body();
        // Brand 0 must lead to OTP login and brand 1 to password login.
        String[] expected = {LoginActivity.class.getName(), LoginWithPasswordActivity.class.getName()};
        for (int b = 0; b < 2; b++) {
            NewBrandSelectionActivity.countries = brands.get(b).getCountry();
            Intent intent = new Intent(context(), NewCountrySelectionActivity.class)
                    .putExtra("brand", "" + brands.get(b).getId()).putExtra("image", brands.get(b).getBrandLogo());
            NewCountrySelectionActivity screen = Robolectric.buildActivity(NewCountrySelectionActivity.class, intent).setup().get();
            // Idles once so the country grid binds its rows before the first one is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            tapRow(screen, 0);
            screen.findViewById(R.id.proceed).performClick();

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(expected[b], next.getComponent().getClassName());
            assertEquals("" + brands.get(b).getId(), next.getStringExtra("brand"));
            assertEquals("" + brands.get(b).getCountry().get(0).getId(), next.getStringExtra("country"));
            assertEquals(brands.get(b).getBrandLogo(), next.getStringExtra("brand_image"));
            assertEquals(brands.get(b).getCountry().get(0).getCountryLogo(), next.getStringExtra("country_image"));
        }
    }

    @Test
    public void loginWithTermsAcceptedSendsOtpAndOpensOtpScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, loginIntent(LoginActivity.class, "1", "1")).setup().get();
        screen.employeeIdInput.setText("E1001");
        // An employee id alone keeps login grey. The terms box must also be ticked.
        assertTrue(shown(screen, R.id.login_grey));
        screen.termsCheckBox.performClick();
        assertTrue(shown(screen, R.id.login));
        screen.loginButton.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OTPSigninActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1001", next.getStringExtra("emp_id"));
        assertEquals("Asha", next.getStringExtra("name"));
        assertEquals("1", next.getStringExtra("brand"));
        assertEquals("1", next.getStringExtra("country"));
        // A non-null code shows that the server issued an OTP for this employee.
        assertNotNull(SignIn.otp(backend, "E1001"));
    }

    @Test
    public void unknownEmployeeIdShowsTheServersMessage() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, loginIntent(LoginActivity.class, "1", "1")).setup().get();
        screen.employeeIdInput.setText("X9999");
        screen.termsCheckBox.performClick();
        screen.loginButton.performClick();
        // For an unknown id, the server's message is shown in an alert and no screen is started.
        idleUntil(() -> alertMessage() != null);

        assertEquals("Employee id X9999 is not registered.", alertMessage());
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    @Test
    public void rightOtpSavesTheSignedInUserAndOpensHome() throws Exception {
        OTPSigninActivity screen = otpScreen("E2001");
        assertEquals("Hello Asha,", String.valueOf(screen.welcomeText.getText()));
        // A digit in the first box moves focus to the second. Delete in the empty second box moves
        // focus back and clears the first box. Next stays grey until all six boxes are filled.
        screen.otpBoxes[0].setText("1");
        assertTrue(screen.otpBoxes[1].hasFocus());
        screen.otpBoxes[1].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(screen.otpBoxes[0].hasFocus());
        assertEquals("", screen.otpBoxes[0].getText().toString());
        assertTrue(shown(screen, R.id.next_grey));

        typeOtp(screen, SignIn.otp(backend, "E2001"));
        assertTrue(shown(screen, R.id.next));
        screen.nextButton.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), startedScreen(screen));
        // Token, names, employee id and user id come from the server's sign-in reply. The stored
        // brand and country are the image URLs that were passed as extras.
        android.content.SharedPreferences uid = context().getSharedPreferences("UID", Context.MODE_PRIVATE);
        assertFalse(uid.getString("Token", "").isEmpty());
        assertEquals("Vikram", uid.getString("UserFname", ""));
        assertEquals("Shah", uid.getString("UserLname", ""));
        assertEquals("E2001", uid.getString("Emp_id", ""));
        assertEquals("2", uid.getString("UserId", ""));
        assertEquals(backend.url() + "media/brand-1.svg", uid.getString("brand", ""));
        assertEquals(backend.url() + "media/country-1.png", uid.getString("country", ""));
        Set<String> roles = context().getSharedPreferences("Role", Context.MODE_PRIVATE).getStringSet("role", null);
        assertTrue(roles.contains("Manager") && roles.contains("TrainingAce"));
    }

    @Test
    public void wrongOtpShowsInvalidOtp() throws Exception {
        OTPSigninActivity screen = otpScreen("E1001");
        String right = SignIn.otp(backend, "E1001");
        // Picks a six-digit code that cannot equal the issued one. It is all zeros unless the
        // issued code is itself all zeros, in which case it is all ones.
        typeOtp(screen, right.equals("000000") ? "111111" : "000000");
        screen.nextButton.performClick();
        idleUntil(() -> shown(screen, R.id.invalid_otp));

        assertTrue(shown(screen, R.id.invalid_otp));
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    @Test
    public void resendOtpAfterTheCountdownSendsANewOne() throws Exception {
        OTPSigninActivity screen = otpScreen("E1001");
        assertFalse(shown(screen, R.id.resend_otp_text));
        // Advances the main looper by 121 seconds. The resend label is hidden at 0 seconds and
        // visible by 121 seconds, so the countdown ends within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(shown(screen, R.id.resend_otp_text));

        // Resending shows the "OTP sent" toast, shows the resend_otp view, and hides the resend
        // label again.
        screen.resendOtpLabel.performClick();
        idleUntil(() -> shown(screen, R.id.resend_otp));
        assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(screen, R.id.resend_otp_text));
        assertNotNull(SignIn.otp(backend, "E1001"));
    }

    @Test
    public void passwordLoginSavesTheUserAndOpensHome() {
        LoginWithPasswordActivity screen = Robolectric.buildActivity(LoginWithPasswordActivity.class,
                loginIntent(LoginWithPasswordActivity.class, "2", "3")).setup().get();
        // An employee id alone keeps login grey. A wrong password brings up the server's message
        // in an alert and opens nothing.
        screen.employeeIdInput.setText("D3001");
        assertTrue(shown(screen, R.id.login_grey));
        screen.passwordInput.setText("wrong");
        screen.loginButton.performClick();
        idleUntil(() -> alertMessage() != null);
        assertEquals("Invalid employee id or password.", alertMessage());

        // A correct password opens home and saves the user. The brand stored for brand "2" is its
        // PNG image URL.
        screen.passwordInput.setText("Donut@123");
        screen.loginButton.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), startedScreen(screen));
        assertEquals("Meera", context().getSharedPreferences("UID", Context.MODE_PRIVATE).getString("UserFname", ""));
        assertEquals(backend.url() + "media/brand-2.png", context().getSharedPreferences("UID", Context.MODE_PRIVATE).getString("brand", ""));
    }

    @Test
    public void firstLoginChangesPasswordThenPasswordLoginTakesTheNewOne() throws Exception {
        // This employee's first login, after a correct OTP, goes to the password change screen
        // instead of home.
        OTPSigninActivity otp = otpScreen("E1002");
        typeOtp(otp, SignIn.otp(backend, "E1002"));
        otp.nextButton.performClick();
        idleUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        Intent change = shadowOf(otp).getNextStartedActivity();
        assertEquals(LoginChangePasswordActivity.class.getName(), change.getComponent().getClassName());

        // The screen is built from the intent the OTP screen started, so it receives the same
        // extras.
        LoginChangePasswordActivity screen = Robolectric.buildActivity(LoginChangePasswordActivity.class, change).setup().get();
        assertEquals("Hi Ravi,", String.valueOf(screen.welcomeText.getText()));
        // Matching passwords that pass the checks enable next, which then opens home.
        screen.passwordInput.setText("Fresh@2024");
        screen.confirmPasswordInput.setText("Fresh@2024");
        assertTrue(shown(screen, R.id.next));
        screen.nextButton.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), startedScreen(screen));

        // A later password login accepts the new password, which shows the server stored the
        // change.
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class,
                loginIntent(LoginWithPasswordActivity.class, "1", "1")).setup().get();
        login.employeeIdInput.setText("E1002");
        login.passwordInput.setText("Fresh@2024");
        login.loginButton.performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void mismatchedWeakOrEmptiedPasswordsKeepNextGrey() {
        // The screen is built with no intent extras, so the user is signed in first.
        signIn("E1002");
        LoginChangePasswordActivity screen = Robolectric.buildActivity(LoginChangePasswordActivity.class).setup().get();
        int red = context().getResources().getColor(R.color.red);

        // Different confirmation text shows the not-matched label and keeps next grey.
        screen.passwordInput.setText("Fresh@2024");
        screen.confirmPasswordInput.setText("Fresh@2025");
        assertTrue(shown(screen, R.id.psswrd_not_matched));
        assertTrue(shown(screen, R.id.next_grey));

        // This password leaves the minimum-length hint red and keeps next grey even though both
        // fields match.
        screen.passwordInput.setText("weakpass");
        screen.confirmPasswordInput.setText("weakpass");
        assertEquals(red, screen.minimumLengthText.getCurrentTextColor());
        assertTrue(shown(screen, R.id.next_grey));

        // Next is re-evaluated on every change to either field. Clearing the confirmation greys
        // it, restoring the confirmation enables it, and changing the first field disables it
        // again.
        screen.passwordInput.setText("Fresh@2024");
        screen.confirmPasswordInput.setText("Fresh@2024");
        assertTrue(shown(screen, R.id.next));
        screen.confirmPasswordInput.setText("");
        assertFalse(shown(screen, R.id.next));
        assertTrue(shown(screen, R.id.next_grey));
        screen.confirmPasswordInput.setText("Fresh@2024");
        assertTrue(shown(screen, R.id.next));
        screen.passwordInput.setText("Fresh@2025");
        assertFalse(shown(screen, R.id.next));
    }

    @Test
    public void olderBrandAndCountryPairLeadsToTheLoginScreens() {
        BrandSelectionActivity brands = Robolectric.buildActivity(BrandSelectionActivity.class).setup().get();
        // The older screens use fixed brand and country tiles. The brand and country travel as
        // plain name extras instead of ids.
        brands.findViewById(R.id.dominos_linear).performClick();
        brands.findViewById(R.id.proceed).performClick();
        Intent countryIntent = shadowOf(brands).getNextStartedActivity();
        assertEquals(CountrySelectionActivity.class.getName(), countryIntent.getComponent().getClassName());
        assertEquals("dominos", countryIntent.getStringExtra("brand"));

        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class, countryIntent).setup().get();
        // One country tile leads to OTP login, which reads the brand extra. The other tile leads
        // to password login.
        countries.findViewById(R.id.india_linear).performClick();
        countries.findViewById(R.id.proceed).performClick();
        Intent loginIntent = shadowOf(countries).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertEquals("india", loginIntent.getStringExtra("country"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        assertEquals("dominos", login.brand);

        countries.findViewById(R.id.lanka_linear).performClick();
        countries.findViewById(R.id.proceed).performClick();
        assertEquals(LoginWithPasswordActivity.class.getName(), startedScreen(countries));

        // Previous goes back to the brand screen with the brand extra. Built from that intent, the
        // brand screen restores the choice and shows active proceed.
        countries.findViewById(R.id.previous_button).performClick();
        Intent back = shadowOf(countries).getNextStartedActivity();
        assertEquals(BrandSelectionActivity.class.getName(), back.getComponent().getClassName());
        BrandSelectionActivity again = Robolectric.buildActivity(BrandSelectionActivity.class, back).setup().get();
        assertEquals("dominos", again.brand);
        assertTrue(shown(again, R.id.proceed));
    }
}
