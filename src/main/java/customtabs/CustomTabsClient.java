/*
 * Binds to a browser's Custom Tabs service and wraps the connected service so callers can warm the
 * browser up and open sessions. tryBindService is a fire-and-forget path: it binds with the
 * application context, calls warmup once connected, then unbinds at once. newSession registers a
 * callback stub with the service and bundles the service, stub and component into a
 * CustomTabsSession for later calls. Remote failures become false or null rather than exceptions.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;

public class CustomTabsClient {
    private final ComponentName componentName;
    private final ICustomTabsService service;

    /**
     * Package-private, so clients are constructed only within this package.
     */
    CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package leaves the intent without a target package, so it is not limited
        // to one browser.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY
        return context.bindService(intent, connection, 33);
    }

    public static boolean tryBindService(Context context, String packageName) {
        // With no package there is nothing to bind, so false is returned without touching the
        // context.
        if (packageName == null) {
            return false;
        }
        // Binding and the later unbind both use this long-lived context, independent of the
        // caller's own context.
        final Context applicationContext = context.getApplicationContext();
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                // The connection exists only for this one warmup, so it is released as soon as the
                // call returns.
                customTabsClient.warmup(0L);
                applicationContext.unbindService(this);
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            return bindService(applicationContext, packageName, connection);
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Returns null when the service refuses the session, and also on RemoteException, because
     * customTabsSession is still null when the exception is caught.
     */
    public CustomTabsSession newSession(CustomTabsCallback callback) {
        ICustomTabsCallback.Stub callbackStub = new ICustomTabsCallback.Stub() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onRelationshipValidationResult(int code, Uri uri, boolean result, Bundle bundle) {
            }

            @Override
            public void extraCallback(String name, Bundle bundle) {
            }

            @Override
            public void onPostMessage(String name, Bundle bundle) {
            }

            @Override
            public void onMessageChannelReady(Bundle bundle) {
            }

            @Override
            public void onNavigationEvent(int event, Bundle bundle) {
            }
        };
        CustomTabsSession customTabsSession = null;
        try {
            if (!this.service.newSession(callbackStub)) {
                return null;
            }
            // The stub is stored in the session because the service identifies the session by this
            // callback's binder.
            customTabsSession = new CustomTabsSession(this.service, callbackStub, this.componentName);
            return customTabsSession;
        } catch (RemoteException e) {
            return customTabsSession;
        }
    }

    /**
     * Asks the browser process to pre-initialize; the result is false if the service declines or
     * the remote call fails.
     */
    public boolean warmup(long flags) {
        try {
            return this.service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
