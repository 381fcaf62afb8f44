package app.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Base class of the remote config exceptions.
 */
public class RemoteConfigException extends FirebaseException {

  /**
   * Shared supertype, so callers can catch every remote config failure in one clause.
   */
  public RemoteConfigException(String message) {
    super(message);
  }

  public RemoteConfigException(String message, Throwable cause) {
    super(message, cause);
  }
}
