package customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Tied to one service and one callback. Callers identify the session by the callback's binder.
 */
public final class CustomTabsSession {
    private final a.a_2 callback;
    private final ComponentName componentName;
    private final Object lock = new Object();
    private final a.b_2 service;

    CustomTabsSession(a.b_2 service, a.a_2 callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    IBinder getBinder() {
        return this.callback.asBinder();
    }

    ComponentName getComponentName() {
        return this.componentName;
    }

    /**
     * Returns the service's answer, or false if the remote call fails.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle bundle, List<Bundle> list) {
        try {
            return this.service.y2(this.callback, uri, bundle, list);
        } catch (RemoteException e) {
            return false;
        }
    }
}
