// Stand-in for Google Mobile Ads' AdRequest (not served): a request with a timeout, built with AdRequest.Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    private final int timeoutMillis;

    private AdRequest(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    /** Builder: setHttpTimeoutMillis, then build(). */
    public static final class Builder {
        private int timeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(timeoutMillis);
        }
    }
}
