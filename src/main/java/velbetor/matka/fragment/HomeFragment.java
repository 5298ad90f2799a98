/*
 * Shows one web page in a fragment. The URL and title arrive through the arguments bundle.
 * onCreateView inflates the layout, loads the URL into an AdvancedWebView, configures it and
 * passes the title to the hosting MainActivity. A spinner HUD covers the loading and is dismissed
 * when progress reaches 100 or when the view is destroyed. setArguments must run before
 * onCreateView, because the url and title fields are filled only there.
 */
package velbetor.matka.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kaopiz.kprogresshud.KProgressHUD;

import velbetor.matka.MainActivity;
import velbetor.matka.R;
import velbetor.matka.uniwebview.AdvancedWebView;

public class HomeFragment extends Fragment {
    private String url;
    private String title;
    private AdvancedWebView web_view;
    private KProgressHUD loading;

    /**
     * Copies both string extras into fields right away; a missing key leaves that field null and
     * hands null to loadUrl and set_page_title.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.url = args.getString("load_url");
        this.title = args.getString("page_title");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        web_view = view.findViewById(R.id.web_view);
        web_view.loadUrl(url);

        // Each call builds a new HUD and overwrites the loading field, so hide_loading can only
        // dismiss the most recent one.
        show_loading();
        WebSettings mWebSettings = web_view.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // The cache path comes from the hosting activity, so the fragment must already be attached
        // when this runs.
        mWebSettings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        // Enable additional functionality
        web_view.setGeolocationEnabled(true);
        web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Hardware layers from KitKat (API 19) upward, software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web_view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        web_view.requestFocus(View.FOCUS_DOWN);

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Only the final value of 100 hides the HUD; intermediate progress updates leave
                // it on screen.
                if (progress == 100) {
                    hide_loading();
                }
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
                // Confirming and returning true means no alert dialog is shown, and the page
                // script continues at once.
                jsResult.confirm();
                return true;
            }
        });

        // Set the title
        ((MainActivity) getActivity()).set_page_title(this.title);

        // Return composed view
        return view;
    }

    @Override
    public void onDestroyView() {
        // Covers the case where the view is torn down before progress reached 100, so the HUD does
        // not outlive the view.
        hide_loading();
        super.onDestroyView();
    }



    public void show_loading() {
        loading = new KProgressHUD(getActivity());
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public void hide_loading() {
        // The isShowing check avoids a second dismiss after the chrome client already hid the HUD;
        // it needs show_loading to have created one first.
        if(loading.isShowing()) {
            loading.dismiss();
        }
    }



    public AdvancedWebView getWeb_view() {
        return this.web_view;
    }

    public void setWeb_view(AdvancedWebView myWebView) {
        this.web_view = myWebView;
    }
}
