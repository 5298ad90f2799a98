/*
 * Extends VideoEnabledWebView so that one registered listener hears about every scroll position
 * change after the base view has handled it.
 */
package velbetor.matka.uniwebview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link VideoEnabledWebView} with an {@link OnScrollListener} added.
 */
public class RoboWebView extends VideoEnabledWebView {

    /**
     * Holds only one listener at a time; setting a new one replaces the old, and null turns
     * notifications off.
     */
    private OnScrollListener mOnScrollListener = null;

    public RoboWebView(Context context) {
        super(context);
    }

    public RoboWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoboWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnScrollListener) {
            // Passes this view together with the new and old left and top scroll offsets.
            mOnScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onScrollChanged(RoboWebView webView, int l, int t, int oldl, int oldt);
    }
}
