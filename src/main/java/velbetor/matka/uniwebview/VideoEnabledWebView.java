/*
 * A WebView subclass whose three constructors only forward to WebView: one for creation in code,
 * one for XML inflation with attributes, and one that also takes a default style attribute.
 */
package velbetor.matka.uniwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that {@link RoboWebView} builds on.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
