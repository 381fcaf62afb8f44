package app.remoteconfig;

/**
 * Thrown when the Remote Config fetch operation failed.
 */
public class FetchFailedException extends RemoteConfigException {

  /**
   * Message-only form; the two-argument form keeps the underlying failure as the cause.
   */
  public FetchFailedException(String message) {
    super(message);
  }

  public FetchFailedException(String message, Throwable cause) {
    super(message, cause);
  }
}
