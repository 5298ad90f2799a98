/*
 * Robolectric tests of the web helpers. They cover which URLs count as downloadable and what file
 * names they get, queuing a download with headers, permission rationale messages and their
 * Snackbar, the height animation, and the scroll listener of AdvancedWebView. Results are checked
 * through Robolectric shadows or the views themselves.
 */
package velbetor.matka.uniwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.List;

import velbetor.matka.R;
import velbetor.matka.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class WebHelpersTest {
    /**
     * An upper-case extension followed by a query; it must still count as downloadable, and the
     * query must not reach the file name.
     */
    private static final String FILE_URL = "https://www.results-site.example/Charts/Chart.PDF?week=2";

    @Test
    public void downloadableFilesAndFileNames() {
        for (String type : new String[]{"pdf", "zip", "apk", "doc", "docx", "xls", "xlsx", "mp3", "mp4"}) {
            assertTrue(type, DownloadFileUtility.isDownloadableFile("https://www.results-site.example/f." + type));
        }
        assertTrue(DownloadFileUtility.isDownloadableFile(FILE_URL));
        assertFalse(DownloadFileUtility.isDownloadableFile("https://www.results-site.example/final-ank.php"));

        // Traced: the name is the lower-cased last path part without its query, so
        // Charts/Chart.PDF?week=2 gives chart.pdf.
        assertEquals("chart.pdf", DownloadFileUtility.getFileName(FILE_URL));
        // Here the last slash lies inside the query and nothing follows it, so the name falls back
        // to digits only.
        assertTrue(DownloadFileUtility.getFileName("chart.pdf?x=/").matches("\\d+"));
    }

    @Test
    public void downloadFileQueuesRequestWithHeadersAndCookie() {
        Context context = RuntimeEnvironment.getApplication();
        // The cookie stored for this URL is expected to be copied into the request's headers.
        CookieManager.getInstance().setCookie(FILE_URL, "session=abc");
        DownloadFileUtility.downloadFile(context, FILE_URL, "chart.pdf", "application/pdf", "TestAgent");

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        assertEquals(1, shadowManager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowManager.getRequest(0));
        assertEquals(FILE_URL, request.getUri().toString());
        assertEquals("chart.pdf", request.getTitle().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
        List<Pair<String, String>> headers = request.getRequestHeaders();
        assertTrue(headers.contains(Pair.create("User-Agent", "TestAgent")));
        // Pair equality is exact, so the header names must be User-Agent and a lower-case cookie.
        assertTrue(headers.contains(Pair.create("cookie", "session=abc")));
    }

    @Test
    public void permissionRationaleMessagesAndSnackbar() {
        PermissionRationaleHandler handler = new PermissionRationaleHandler();
        // Both location permissions share one message, and permissions without a message of their
        // own, such as RECORD_AUDIO, get the generic one.
        assertEquals(handler.getRationaleMessage(Manifest.permission.ACCESS_FINE_LOCATION),
                handler.getRationaleMessage(Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals("Permission to write files is required",
                handler.getRationaleMessage(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("Permission to read files is required",
                handler.getRationaleMessage(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertEquals("Permission to access your camera is required",
                handler.getRationaleMessage(Manifest.permission.CAMERA));
        assertEquals("Permission is required", handler.getRationaleMessage(Manifest.permission.RECORD_AUDIO));

        // The settings screen serves only as a host with a real view tree for the Snackbar, which
        // is anchored on its switch.
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        boolean[] confirmed = new boolean[1];
        handler.showRationale(activity.findViewById(R.id.noti_switch), "Location needed", () -> confirmed[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        // snackbar_text and snackbar_action are the Material library's ids inside the Snackbar's
        // layout.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Location needed", text.getText().toString());
        // Clicking the Snackbar's action runs the confirm action that was passed in.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(confirmed[0]);
    }

    @Test
    public void animateLayoutHeightShowsViewAndGrowsIt() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        View view = new View(context);
        view.setVisibility(View.GONE);
        // The view starts hidden with zero height inside a parent, so it has layout params to
        // change.
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));

        AnimationUtility.animateLayoutHeight(view, 120);
        // A second of looper time lets the animation finish; after that the view is visible at
        // exactly the target height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(120, view.getLayoutParams().height);
    }

    @Test
    public void scrollChangesReachListener() {
        AdvancedWebView webView = new AdvancedWebView(RuntimeEnvironment.getApplication(), null);
        int[] seen = new int[4];
        webView.setOnScrollListener((view, l, t, oldl, oldt) -> {
            seen[0] = l;
            seen[1] = t;
            seen[2] = oldl;
            seen[3] = oldt;
        });
        // Traced: the second call reports the new position 7, 90 along with the old one, 5, 40,
        // from the first call.
        webView.scrollTo(5, 40);
        webView.scrollTo(7, 90);
        assertEquals("[7, 90, 5, 40]", java.util.Arrays.toString(seen));

        // A null listener is allowed, and the next scroll must not throw.
        webView.setOnScrollListener(null);
        webView.scrollTo(0, 0);
    }
}
