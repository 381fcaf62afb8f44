/*
 * Remote config exception that pairs a message, and optionally a cause, with an integer status
 * code fixed at construction and read through getStatusCode.
 */
package app.remoteconfig;

/**
 * Remote config exception that carries a status code.
 */
public class StatusException extends RemoteConfigException {

  private final int statusCode;

  public StatusException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public StatusException(int statusCode, String message, Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return this.statusCode;
  }
}
