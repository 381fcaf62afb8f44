// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): full-screen ad events, no-ops until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }
}
