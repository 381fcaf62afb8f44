// Stand-in for Firebase's FirebaseException (not served): the base of app.remoteconfig.RemoteConfigException.
package g8;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }

    public i_2(String message, Throwable cause) {
        super(message, cause);
    }
}
