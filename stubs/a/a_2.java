// Stand-in for the custom-tabs callback interface (ICustomTabsCallback, the app's own client copy): the browser's calls back to the app.
package a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    /** A relationship validation result. */
    void M5(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException;

    /** An extra callback by name. */
    void a5(String name, Bundle args) throws RemoteException;

    /** A message posted to the app. */
    void u2(String message, Bundle extras) throws RemoteException;

    /** The message channel is ready. */
    void w5(Bundle extras) throws RemoteException;

    /** A navigation event. */
    void x3(int event, Bundle extras) throws RemoteException;

    /** In-process base of a callback: a Binder that is its own interface. */
    abstract class a_3 extends Binder implements a_2 {
        public static final String DESCRIPTOR = "a.a_2";

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
