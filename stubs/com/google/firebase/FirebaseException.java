// Stand-in for Firebase's FirebaseException (not served): the base of app.remoteconfig.RemoteConfigException.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
