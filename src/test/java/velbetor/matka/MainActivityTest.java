/*
 * Robolectric tests of the main screen. Each test launches it through Start's launcher intent,
 * with an optional noti_type extra, then drives it with drawer clicks, the menu button, back-key
 * events and its helper methods. PAGES is the shared table of expected titles and URLs, and
 * assertPage checks the screen against one row of it.
 */
package velbetor.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import velbetor.matka.Internal_storage.Mypreference;
import velbetor.matka.uniwebview.WebViewAppApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SITE = "https://www.results-site.example/";
    /**
     * Each row is a title and the URL its page loads; a row's index is both its drawer position
     * and the page number given to assertPage, and drawer position 7 (Settings) has no row.
     */
    private static final String[][] PAGES = {
            {"Home", SITE}, {"Live Result", SITE + "matka_result.php"}, {"Final Ank", SITE + "final-ank.php"},
            {"Satta King", SITE + "sattaking.php"}, {"Tips & tricks", SITE + "satta_matka_trick.php"},
            {"Free game menu", SITE + "satta_matka_free_game.php"}, {"Matka chart", SITE + "satta_matka_chart.php"}};

    private static MainActivity launch(String notiType) throws Exception {
        return (MainActivity) Start.launch(Start.launchIntent(notiType));
    }

    /**
     * A page counts as shown only when the title text and the WebView shadow's last loaded URL
     * both match the same row.
     */
    private static void assertPage(MainActivity activity, int page) {
        assertEquals(PAGES[page][0], ((TextView) activity.findViewById(R.id.page_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(PAGES[page][1], shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Only the latest dialog is checked, and it counts as the exit dialog only while it is showing
     * and holds a view with id ok_btn.
     */
    private static boolean exitDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ok_btn) != null;
    }

    @Test
    public void startShowsDrawerVersionAndHomeAndWritesFirstRunPreferencesOnce() throws Exception {
        MainActivity activity = launch(null);
        assertTrue(activity.getApplication() instanceof WebViewAppApplication);
        // BaseApplication logs one refusal under this tag in its onCreate, so a single entry shows
        // the application started once.
        assertEquals(1, ShadowLog.getLogsForTag("Kozuza").size());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals(8, drawer.getAdapter().getCount());
        TextView first = (TextView) drawer.getAdapter().getView(0, null, drawer);
        TextView last = (TextView) drawer.getAdapter().getView(7, null, drawer);
        assertEquals("Home", first.getText().toString());
        assertEquals("Settings", last.getText().toString());
        assertEquals("Version : 1.3", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
        assertPage(activity, 0);
        Mypreference preference = new Mypreference(activity);
        assertEquals("on", preference.getString("blank"));
        assertTrue(preference.getBoolean("true"));

        // With the flag cleared, a second launch must leave it false, so the first-run values are
        // not written again on every start.
        preference.setBoolean("true", false);
        launch(null);
        assertFalse(preference.getBoolean("true"));
    }

    @Test
    public void notificationTypePicksFirstPage() throws Exception {
        assertPage(launch("live_result"), 1);
        assertPage(launch("final_ank"), 2);
        // The single_ank type opens the Satta King page, and a type with no match falls back to
        // Home.
        assertPage(launch("single_ank"), 3);
        assertPage(launch("unknown"), 0);
    }

    @Test
    public void drawerEntriesShowPagesAndSettings() throws Exception {
        MainActivity activity = launch(null);
        ListView drawer = activity.findViewById(R.id.left_drawer);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Counting down means every click changes the page; a first click on 0 would leave Home
        // showing and pass even if clicks did nothing.
        for (int page = 6; page >= 0; page--) {
            // Opening without animation gives each click an open drawer, which the click must then
            // close.
            drawerLayout.openDrawer(GravityCompat.START, false);
            drawer.performItemClick(null, page, page);
            settle(drawerLayout);
            assertPage(activity, page);
            assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        drawer.performItemClick(null, 7, 7);
        // The Settings entry starts an activity and leaves Home, the page the loop ended on, in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertPage(activity, 0);
    }

    @Test
    public void menuButtonTogglesDrawerAndSlideShiftsMainLayout() throws Exception {
        MainActivity activity = launch(null);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        View mainLayout = activity.findViewById(R.id.main_layout);
        // The list's parent is the view that the DrawerLayout slides in and out.
        View drawerView = (View) activity.findViewById(R.id.left_drawer).getParent();
        View menu = activity.findViewById(R.id.menu_btn);

        menu.performClick();
        settle(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(drawerView.getWidth() > 0);
        // When the drawer is fully open, the main layout is shifted by the drawer's whole width,
        // within half a pixel.
        assertEquals(drawerView.getWidth(), mainLayout.getTranslationX(), 0.5f);

        menu.performClick();
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(0f, mainLayout.getTranslationX(), 0.5f);
    }

    /**
     * Gives the drawer's slide a second of looper time, calls computeScroll by hand because no
     * frames are drawn here, then runs whatever that posted.
     */
    private static void settle(DrawerLayout drawerLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backKeyGoesBackInHistoryOrShowsExitDialogAfterInterstitial() throws Exception {
        MainActivity activity = launch(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        WebView webView = activity.findViewById(R.id.web_view);
        shadowOf(webView).pushEntryToHistory(SITE);
        // Two history entries make going back possible, so the first back press stays in the page
        // and shows no dialog.
        shadowOf(webView).pushEntryToHistory(SITE + "final-ank.php");
        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exitDialogShowing());

        webView.goBack();
        // With the history used up, the back press first shows an interstitial whose shown and
        // dismissed events are posted to the main thread, so the exit dialog appears only after
        // the looper runs.
        activity.dispatchKeyEvent(back);
        assertFalse(exitDialogShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exitDialogShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastAndLoadingHelpers() throws Exception {
        MainActivity activity = launch(null);
        activity.show_tost("ad");
        assertEquals("Full screen ad", ShadowToast.getTextOfLatestToast());

        activity.show_loading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.hide_loading();
        assertFalse(loading.isShowing());
    }
}
