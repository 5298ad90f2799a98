/*
 * Robolectric tests of the home page's WebView setup and loading spinner, and of the settings
 * screen's notification switch. The switch reads and stores its state through the preferences that
 * the main screen's first run writes.
 */
package velbetor.matka;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.CompoundButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowDialog;

import velbetor.matka.fragment.HomeFragment;
import velbetor.matka.uniwebview.AdvancedWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void webPageSetsUpViewAndKeepsSpinnerUntilFullProgress() throws Exception {
        MainActivity activity = (MainActivity) Start.launch(Start.launchIntent(null));
        // Right after launch, the latest dialog is taken to be the page's loading spinner.
        Dialog spinner = ShadowDialog.getLatestDialog();
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AdvancedWebView webView = fragment.getWeb_view();
        // Robolectric gives WebViews its own RoboWebSettings, whose getters report what the page
        // code set.
        RoboWebSettings settings = (RoboWebSettings) webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getDatabaseEnabled());
        assertTrue(settings.getGeolocationEnabled() && settings.getSupportZoom());
        assertFalse(settings.getBuiltInZoomControls());

        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        assertTrue(spinner.isShowing());
        // The spinner stays open through 99 and closes only when progress reaches 100.
        chrome.onProgressChanged(webView, 99);
        assertTrue(spinner.isShowing());
        chrome.onProgressChanged(webView, 100);
        assertFalse(spinner.isShowing());

        // A one-element array lets the anonymous receiver hand the result out.
        boolean[] answer = new boolean[1];
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult jsResult) {
                answer[0] = jsResult.getResult();
            }
        });
        // Returning true means the chrome client handled the alert itself, and the receiver seeing
        // true shows that the result was confirmed.
        assertTrue(chrome.onJsAlert(webView, "https://www.results-site.example/", "hi", result));
        assertTrue(answer[0]);
    }

    @Test
    public void webPageSpinnerClosesWhenScreenIsDestroyed() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, Start.launchIntent(null)).setup();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // Destroying the activity before progress reaches 100 must still dismiss the spinner.
        controller.pause().stop().destroy();
        assertFalse(spinner.isShowing());
    }

    private static SettingActivity openSettings(Intent intent) {
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void settingsSwitchShowsAndStoresPreference() throws Exception {
        CompoundButton unsetSwitch = openSettings(null).findViewById(R.id.noti_switch);
        // With no stored preference, the switch starts off.
        assertFalse(unsetSwitch.isChecked());

        MainActivity main = (MainActivity) Start.launch(Start.launchIntent(null));
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 7, 7);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Opening settings the way the drawer does, after the main screen's first run, shows the
        // switch on.
        SettingActivity settings = openSettings(started);
        CompoundButton noti = settings.findViewById(R.id.noti_switch);
        assertTrue(noti.isChecked());
        noti.performClick();
        // A fresh settings screen reads the switch as off, so the click stored the change and did
        // not only redraw it.
        assertFalse(((CompoundButton) openSettings(started).findViewById(R.id.noti_switch)).isChecked());

        settings.findViewById(R.id.back_btn).performClick();
        assertTrue(settings.isFinishing());
    }
}
