// Stand-in for Firebase Remote Config's fetch handler constants (not served): the default minimum fetch interval.
package com.google.firebase.remoteconfig.internal;

/**
 * Keeps only the 12-hour default constant, whereas Firebase's ConfigFetchHandler also performs
 * fetches.
 */
public final class ConfigFetchHandler {
    /** Default minimum interval between fetches, in seconds: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12L * 60L * 60L;

    private ConfigFetchHandler() {
    }
}
