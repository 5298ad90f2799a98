/*
 * Turns on logging under the WEBVIEWAPP tag at startup and returns fixed product and purchase code
 * strings to BaseApplication.
 */
package velbetor.matka.uniwebview;

import android.content.Context;

import com.robotemplates.kozuza.BaseApplication;

import org.alfonz.utility.Logcat;

/**
 * Application class.
 */
public class WebViewAppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Enable logging
        Logcat.init(true, "WEBVIEWAPP");
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public String getProduct() {
        return "8431507";
    }


    @Override
    public String getPurchaseCode() {
        return "XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX";
    }
}
