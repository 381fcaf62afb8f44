// Stand-in for Google Mobile Ads' LoadAdError (not served): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code given when the ad unit id is empty. */
    public static final int INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
