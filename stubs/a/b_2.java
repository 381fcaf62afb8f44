// Stand-in for the browser's custom-tabs service interface (ICustomTabsService, the app's own client copy): session, warm-up, may-launch.
package a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface b_2 extends IInterface {
    /** Opens a session for the callback. */
    boolean q4(a_2 callback) throws RemoteException;

    /** Warms the browser up. */
    boolean D5(long flags) throws RemoteException;

    /** Tells the browser the session may launch the URL (and the other likely ones). */
    boolean y2(a_2 callback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    /** In-process base of a service: a Binder that is its own interface. */
    abstract class a_3 extends Binder implements b_2 {
        public static final String DESCRIPTOR = "a.b_2";

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The service behind the binder: the binder's own interface when it is in this process;
         * otherwise one whose every call fails with RemoteException (no cross-process transport
         * in this stand-in). Null for a null binder.
         */
        public static b_2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof b_2) {
                return (b_2) local;
            }
            return new Unreachable(binder);
        }
    }

    /** A service in another process: every call fails. */
    final class Unreachable implements b_2 {
        private final IBinder binder;

        Unreachable(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public boolean q4(a_2 callback) throws RemoteException {
            throw unreachable();
        }

        @Override
        public boolean D5(long flags) throws RemoteException {
            throw unreachable();
        }

        @Override
        public boolean y2(a_2 callback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
            throw unreachable();
        }

        private static RemoteException unreachable() {
            return new RemoteException("The custom-tabs service is not in this process");
        }
    }
}
