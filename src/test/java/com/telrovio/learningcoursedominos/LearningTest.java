/*
 * Checks LearningActivity's two tabs, the courses and learning paths of the signed-in user, each a
 * LearningListFragment whose rows open WebViewActivity with the item's server URL. The tab helper
 * selects a page and waits until that fragment has either an adapter or its empty message, so the
 * filled case and the empty case share one wait. WebViewActivity is also driven directly: its
 * loaded URL, JavaScript setting and back handling, and its SSL error dialog, which the tests show
 * cancels the handler whichever way the dialog is closed.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrovio.learningcoursedominos.Activity.LearningActivity;
import com.telrovio.learningcoursedominos.Activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.learning.core.fragment.LearningListFragment;

/** LearningActivity's courses and learning paths, opened in WebViewActivity. */
public class LearningTest extends AppTest {

    /**
     * Set by open before any tab is read.
     */
    private LearningActivity learning;

    /** The tab's fragment once its list has arrived. */
    private LearningListFragment tab(int position) {
        learning.viewPager.setCurrentItem(position);
        LearningListFragment tab = (LearningListFragment)
                ((LearningActivity.ViewPagerAdapter) learning.viewPager.getAdapter()).fragmentList.get(position);
        // recyclerView may be null until the fragment's view is created. Waiting for an adapter or
        // for errorMessage covers a user with items and a user with none, such as E1002. The
        // idle() that follows lets the rows be laid out.
        idleUntil(() -> tab.recyclerView != null && (tab.recyclerView.getAdapter() != null
                || tab.errorMessage.getVisibility() == View.VISIBLE));
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private void open(String empId) {
        signIn(empId);
        learning = Robolectric.buildActivity(LearningActivity.class).setup().get();
    }

    private static String row(LearningListFragment tab, int position, int id) {
        // Assumes the row is already laid out; an unbound position gives a null holder and fails
        // the test.
        return ((TextView) tab.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void coursesTabListsCoursesAndOpensOneInTheWebView() {
        open("E1001");
        assertEquals("My Courses", learning.tabLayout.getTabAt(0).getText().toString());
        LearningListFragment courses = tab(0);

        assertEquals(2, courses.recyclerView.getAdapter().getItemCount());
        assertEquals("Dough basics", row(courses, 0, R.id.learning_name));
        // The progress text is formatted as "40% complete".
        assertEquals("40% complete", row(courses, 0, R.id.learning_progress));
        assertEquals("Oven safety", row(courses, 1, R.id.learning_name));

        courses.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(learning).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A course opens at the backend's base URL followed by courses/<id>/.
        assertEquals(backend.url() + "courses/1/", web.getStringExtra("url"));
    }

    @Test
    public void learningPathTabListsPaths() {
        open("E1001");
        assertEquals("My Learning Path", learning.tabLayout.getTabAt(1).getText().toString());
        LearningListFragment paths = tab(1);

        assertEquals(1, paths.recyclerView.getAdapter().getItemCount());
        assertEquals("New team member", row(paths, 0, R.id.learning_name));
        paths.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(backend.url() + "learning-paths/1/", shadowOf(learning).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void noCoursesShowsEmptyText() {
        open("E1002");
        LearningListFragment courses = tab(0);
        assertEquals(View.VISIBLE, courses.errorMessage.getVisibility());
        // With no courses, only errorMessage is shown and the list has no row views.
        assertEquals(0, courses.recyclerView.getChildCount());
    }

    @Test
    public void webViewLoadsTheCoursePageAndBackCloses() throws Exception {
        String url = backend.url() + "courses/1/";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context(), WebViewActivity.class).putExtra("url", url)).setup().get();

        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        // The page is fetched from the backend directly, because the web view here records the
        // loaded URL without rendering it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Dough basics</h1>"));
        }
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void sslErrorDialogCancelsTheLoadEvenOnContinue() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context(), WebViewActivity.class).putExtra("url", backend.url() + "courses/1/")).setup().get();
        final StringBuilder answers = new StringBuilder();
        // Records each call of the handler, so the order and number of proceed and cancel calls
        // can be compared afterwards.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answers.append("proceed "); }
            @Override public void cancel() { answers.append("cancel "); }
        };
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), backend.url());

        shadowOf(web.webView).getWebViewClient().onReceivedSslError(web.webView, handler, error);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The certificate authority is not trusted. Do you want to continue anyway?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The first error's dialog is closed with its positive button; a second error's dialog is
        // then cancelled as Back would do.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(web.webView).getWebViewClient().onReceivedSslError(web.webView, handler, error);
        ShadowDialog.getLatestDialog().cancel();   // Back
        shadowOf(Looper.getMainLooper()).idle();
        // Both dialogs ended in cancel, and proceed was not called, even after the positive
        // button.
        assertEquals("cancel cancel ", answers.toString());
    }
}
