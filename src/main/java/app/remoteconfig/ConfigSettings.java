package app.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Remote config settings, built with {@link Builder}.
 */
public class ConfigSettings {

  private final long fetchTimeout;
  private final long minimumFetchInterval;

  /**
   * Copies the builder's current values, so later builder calls do not change an instance already
   * built.
   */
  private ConfigSettings(Builder builder) {
    this.fetchTimeout = builder.fetchTimeout;
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }

  /**
   * Returns the timeout for fetch operations.
   *
   * @return timeout for fetch operations.
   */
  public long getFetchTimeout() {
    return fetchTimeout;
  }

  /**
   * Returns the minimum interval between successive fetch operations.
   *
   * @return minimum interval between successive fetch operations.
   */
  public long getMinimumFetchInterval() {
    return minimumFetchInterval;
  }

  /** ConfigSettings.Builder is used to build ConfigSettings objects. */
  public static class Builder {

    /**
     * The builder has no setter for this field, so every built instance keeps this default.
     */
    private long fetchTimeout = 60L;
    private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

    public ConfigSettings build() {
      return new ConfigSettings(this);
    }

    /**
     * Sets the minimum interval between successive fetch operations.
     */
    public Builder setMinimumFetchInterval(long fetchTimeInSeconds) {
      // Zero is allowed. A negative value throws before the field is assigned, so the builder
      // keeps its earlier value and can still be used.
      if (fetchTimeInSeconds < 0) {
        throw new IllegalArgumentException(
            "Minimum interval between fetches has to be a non-negative number. "
                + fetchTimeInSeconds
                + " is an invalid argument");
      }

      this.minimumFetchInterval = fetchTimeInSeconds;
      return this;
    }
  }
}
