package com.telrovio.learningcoursedominos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovio.learningcoursedominos.network.ApiClient;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app by hand; not a test (skipped without -Ddrive.commands=FILE or FIFO). Commands, one a line: start [baseUrl],
 * open Screen, click id [n], clicktext text, type id text, pick file, back, dump, shot file.png, wait ms, quit. The app runs on
 * between commands; each screen it starts becomes the current one, and a finished one gives way to the one before.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private CharSequence toast;
    /** The last request the app sent outside itself (a file picker), answered by "pick". */
    private Intent outside;

    @Test
    public void drive() throws Exception {
        File file = new File(Objects.toString(System.getProperty("drive.commands"), ""));
        Assume.assumeTrue(file.exists());
        LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {   // a FIFO is opened again after each writer closes it
                do try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                    for (String line; (line = in.readLine()) != null; ) commands.add(line.trim());
                } while (!file.isFile());
            } catch (Exception e) { e.printStackTrace(); }
            commands.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        for (String line; !"quit".equals(line = commands.poll(30, TimeUnit.MILLISECONDS)); ) {
            try {
                if (line != null && !line.isEmpty()) { System.out.println("> " + line); run(line.split(" ")[0], line.replaceFirst("^\\S+\\s*", "")); }
                idle(30);
            } catch (Throwable t) { t.printStackTrace(System.out); }
        }
    }

    private void run(String command, String arg) throws Exception {
        View v = null;
        switch (command) {
            case "start":
                if (!arg.isEmpty()) ApiClient.baseUrl = arg;
                open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
                break;
            case "open":   // a screen the manifest declares, by its class name, as the activity manager starts it
                for (ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities)
                    if (a.name.endsWith("." + arg)) open(new Intent().setClassName(a.packageName, a.name));
                break;
            case "clicktext": v = find(null, arg, 1);   // fall through: the nearest clickable view holding it, or its list's row
            case "click":
                String[] idN = (arg + " 1").split(" ");   // click id [n]: the n-th view of that id
                for (v = command.equals("click") ? find(idN[0], null, Integer.parseInt(idN[1])) : v; v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView); )
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) System.out.println("no such view");
                else if (v.isClickable()) v.performClick();
                else { AdapterView<?> list = (AdapterView<?>) v.getParent(); int at = list.getPositionForView(v); list.performItemClick(v, at, list.getItemIdAtPosition(at)); }
                break;
            case "type": ((EditText) find(arg.split(" ")[0], null, 1)).setText(arg.replaceFirst("^\\S+\\s?", "")); break;
            case "pick":   // answers the last outside request with this machine's file, as a picker's content: address
                Uri uri = Uri.parse("content://test.images/" + Uri.encode(new File(arg).getName()));
                TrainingFormTest.ImageProvider.file = new File(arg);
                Robolectric.setupContentProvider(TrainingFormTest.ImageProvider.class, "test.images");
                shadowOf(top().getContentResolver()).registerInputStream(uri, new FileInputStream(arg));
                shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(uri));
                break;
            case "back":   // to the topmost window: a popup, a dialog or the screen
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) roots().get(0).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                break;
            case "dump": for (View root : roots()) dump(root, ""); break;
            case "shot": shot(new File(arg)); break;
            case "wait": for (long end = System.currentTimeMillis() + Long.parseLong(arg); System.currentTimeMillis() < end; ) idle(30); break;
            default: System.out.println("commands: start [url], open Screen, click id [n], clicktext text, type id text, pick file, back, dump, shot f.png, wait ms, quit");
        }
    }

    /** Lets the app run for a while (its clock with the real one), then follows the screens it started or finished. */
    private void idle(long ms) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(ms);
        Intent next = screens.isEmpty() ? null : shadowOf(top()).getNextStartedActivity();
        if (next != null && next.getComponent() == null) System.out.println("opens outside the app: " + (outside = next));
        else if (next != null) open(next);
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) continue;
            boolean wasTop = i == screens.size() - 1;
            screens.remove(i).pause().stop().destroy();
            if (wasTop && !screens.isEmpty()) { screens.get(screens.size() - 1).resume(); System.out.println("screen: " + top().getClass().getSimpleName()); }
        }
        if (!Objects.equals(toast, ShadowToast.getTextOfLatestToast())) System.out.println("toast: " + (toast = ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<?> a : screens) a.get().finish();
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0, found = false;   // that screen and those above it close
        for (ActivityController<?> a : screens) if (clearTop && (found |= a.get().getClass().getName().equals(intent.getComponent().getClassName()))) a.get().finish();
        screens.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        System.out.println("screen: " + top().getClass().getSimpleName());
    }

    private Activity top() { return screens.get(screens.size() - 1).get(); }

    /** The windows over the screen (popups, dialogs), the topmost first, then the screen's. */
    private List<View> roots() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> roots = new ArrayList<>(windows.subList(Math.max(0, screens.isEmpty() ? 0 : windows.indexOf(top().getWindow().getDecorView())), windows.size()));
        Collections.reverse(roots);
        return roots;
    }

    /** The n-th shown view with that id name, or whose text is that text (else contains it). */
    private View find(String id, String text, int n) {
        for (boolean exact : new boolean[]{true, false}) {
            List<View> found = new ArrayList<>();
            for (View root : roots()) find(root, id, text, exact, found);
            if (found.size() >= n) return found.get(n - 1);
        }
        return null;
    }

    private void find(View v, String id, String text, boolean exact, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? ((TextView) v).getText().toString().trim().toLowerCase() : null;
        if (id != null ? id.equals(idName(v)) : t != null && (exact ? t.equals(text.toLowerCase()) : t.contains(text.toLowerCase()))) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, text, exact, found);
    }

    private static String idName(View v) {
        try { return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null; } catch (Exception e) { return null; }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v), text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                + (text.isEmpty() ? "" : " \"" + text + "\"") + (v.isClickable() ? " [click]" : ""));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** The screen as a PNG, a showing dialog drawn over its middle. */
    private void shot(File file) throws Exception {
        List<View> roots = roots();
        View screen = roots.get(roots.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (roots.size() > 1) {
            canvas.translate((screen.getWidth() - roots.get(0).getWidth()) / 2f, (screen.getHeight() - roots.get(0).getHeight()) / 2f);
            roots.get(0).draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
