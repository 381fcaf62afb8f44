// Stand-in for Google Mobile Ads' VideoOptions (not served): built with VideoOptions.Builder; holds nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    /** Builder: build(). */
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
