package com.telrovio.learningcoursedominos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrovio.learningcoursedominos.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Base of the app's tests: the backend replacement on a free port, the app pointed at it, sign-in as the app does it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        ApiClient.baseUrl = backend.url();
    }

    @After
    public void stopBackend() { backend.stop(); }

    protected Context context() { return RuntimeEnvironment.getApplication(); }

    /** Saves the session of a seed user as the sign-in screens do: "UID" and "Role". */
    protected String signIn(String empId) {
        JsonObject user = backend.find("users", "emp_id", empId);
        String token = backend.login(user);
        SharedPreferences.Editor uid = context().getSharedPreferences("UID", Context.MODE_PRIVATE).edit();
        uid.putString("Token", token).putString("UserFname", user.get("first_name").getAsString())
                .putString("UserLname", user.get("last_name").getAsString())
                .putString("Emp_id", empId).putString("UserId", user.get("id").getAsString())
                .putString("brand", backend.url() + "media/brand-" + user.get("brand_id").getAsString() + ".svg")
                .putString("country", backend.url() + "media/country-" + user.get("country_id").getAsString() + ".png")
                .commit();
        java.util.Set<String> roles = new java.util.HashSet<>();
        user.getAsJsonArray("roles").forEach(r -> roles.add(r.getAsString()));
        context().getSharedPreferences("Role", Context.MODE_PRIVATE).edit().putStringSet("role", roles).commit();
        return token;
    }

    /** Runs the main looper until the condition holds (Retrofit answers arrive on it), at most 10 s. */
    protected void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server has sent n answers to this path and the app has handled every answer, with no call of its own left in flight. */
    protected void idleUntilAnswered(String path, int n) {
        do idleUntil(() -> backend.answers(path) >= n && callsRunning() == 0); while (callsRunning() > 0);
    }

    /** The calls still in flight in the OkHttp client behind the app's one Retrofit service. */
    private static int callsRunning() {
        Object handler = Proxy.getInvocationHandler(ApiClient.getApiService());
        try {
            for (Field f : handler.getClass().getDeclaredFields()) {
                if (f.getType() != Retrofit.class) continue;
                f.setAccessible(true);
                return ((OkHttpClient) ((Retrofit) f.get(handler)).callFactory()).dispatcher().runningCallsCount();
            }
        } catch (IllegalAccessException e) { throw new AssertionError(e); }
        throw new AssertionError("no Retrofit behind the app's service");
    }

    /** Runs the main looper for a while, for a frame or a posted message that nothing on screen tells of. */
    protected void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** The screen the activity started last, as the component's class name (null when none). */
    protected static String startedScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** What the server answers the app's request, read directly. */
    protected JsonObject get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
