/*
 * Adds one setter to RoboWebView that passes the geolocation flag straight to the view's
 * WebSettings; the attribute constructor lets layouts inflate it.
 */
package velbetor.matka.uniwebview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page WebView of fragment_home, a {@link RoboWebView}.
 */
public class AdvancedWebView extends RoboWebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }
}
