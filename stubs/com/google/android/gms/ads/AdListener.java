/* Stand-in for Google Mobile Ads (not served by any registry here): no ads are fetched. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
