// Stand-in for Google Mobile Ads' AdListener (not served): ad events, each a no-op until overridden; called on the main looper.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }

    /** An impression was recorded. */
    public void onAdImpression() {
    }
}
