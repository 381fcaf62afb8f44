/*
 * Remote config exception for a throttled fetch, storing a retryAfter value; the single-argument
 * constructor supplies a fixed default message.
 */
package app.remoteconfig;

/**
 * Thrown when a fetch was throttled.
 */
public class FetchThrottledException extends RemoteConfigException {

  private final long retryAfter;

  public FetchThrottledException(long retryAfter) {
    this("Fetch was throttled.", retryAfter);
  }

  public FetchThrottledException(String message, long retryAfter) {
    super(message);
    this.retryAfter = retryAfter;
  }
}
