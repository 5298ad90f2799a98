/* Stand-in for the Kozuza library (not served by any registry here): its purchase-code check asks
   a licence server that is not here, so the check always refuses. */
package com.robotemplates.kozuza;

import android.app.Application;
import android.util.Log;

public abstract class BaseApplication extends Application {

    public abstract String getProduct();

    public abstract String getPurchaseCode();

    @Override
    public void onCreate() {
        super.onCreate();
        if (!isPurchaseCodeValid(getProduct(), getPurchaseCode())) {
            Log.e("Kozuza", "Purchase code refused for product " + getProduct());
        }
    }

    /** The licence server's stand-in: it refuses every code. */
    private boolean isPurchaseCodeValid(String product, String purchaseCode) {
        return false;
    }
}
