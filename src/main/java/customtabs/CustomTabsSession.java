/*
 * Holds one Custom Tabs session: the service, the callback stub that identifies the session to
 * that service, and the browser's component name. getBinder and getComponentName are
 * package-private accessors for other classes in this package. mayLaunchUrl tells the browser that
 * a URL may open soon, so the browser can preload it.
 */
package customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

public final class CustomTabsSession {
    private final ICustomTabsCallback callback;
    private final ComponentName componentName;
    private final Object lock = new Object();
    private final ICustomTabsService service;

    CustomTabsSession(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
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
     * Passing the same callback ties the hint to this session. The bundle carries extras and the
     * list holds other likely URLs, and a RemoteException is reported as false.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle bundle, List<Bundle> list) {
        try {
            return this.service.mayLaunchUrl(this.callback, uri, bundle, list);
        } catch (RemoteException e) {
            return false;
        }
    }
}
