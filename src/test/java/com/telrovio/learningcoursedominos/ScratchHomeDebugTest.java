package com.telrovio.learningcoursedominos;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.time.Duration;

public class ScratchHomeDebugTest extends AppTest {
    @Test
    public void debug() {
        signIn("E1001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("DBG attached=" + home.toolbar.isAttachedToWindow() + " menu=" + home.toolbar.getMenu().size() + " badge=" + home.cartBadge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("DBG2 attached=" + home.toolbar.isAttachedToWindow() + " menu=" + home.toolbar.getMenu().size() + " badge=" + home.cartBadge);
        idleFor(1000);
        System.out.println("DBG3 menu=" + home.toolbar.getMenu().size() + " badge=" + home.cartBadge + " focus=" + home.hasWindowFocus());
        android.view.MenuItem it = home.toolbar.getMenu().getItem(0);
        System.out.println("DBG item=" + it.getTitle() + " id=" + it.getItemId() + " want=" + R.id.action_notification + " av=" + it.getActionView() + " av2=" + androidx.core.view.MenuItemCompat.getActionView(it));
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("DBG4 menu=" + home.toolbar.getMenu().size() + " badge=" + home.cartBadge);
    }
}
