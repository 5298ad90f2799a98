package velbetor.matka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: launches the manifest's launcher activity as Android would
 * (with -Dnoti_type=... as the notification extra) and prints what the screen shows.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The launch intent Android sends for the launcher icon, with the optional noti_type extra. */
    static Intent launchIntent(String notiType) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("velbetor.matka");
        if (notiType != null) {
            intent.putExtra("noti_type", notiType);
        }
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, then runs the main looper. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(launchIntent(System.getProperty("noti_type")));
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Page title: " + ((TextView) activity.findViewById(R.id.page_title)).getText());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            TextView row = (TextView) drawer.getAdapter().getView(i, null, drawer);
            System.out.println("Drawer entry " + i + ": " + row.getText());
        }
        System.out.println(((TextView) activity.findViewById(R.id.version_text)).getText());
        WebView webView = activity.findViewById(R.id.web_view);
        System.out.println("WebView URL: " + shadowOf(webView).getLastLoadedUrl());
    }
}
