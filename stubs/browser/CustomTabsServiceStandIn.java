// Stand-in for a browser's custom-tabs service (another program): answers sessions, warm-up and may-launch in this process.
package browser;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Register it for binding in tests, e.g. with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindService(component, new CustomTabsServiceStandIn()).
 */
public class CustomTabsServiceStandIn extends ICustomTabsService.Stub {
    private final List<IBinder> sessions = new ArrayList<>();
    private final List<Uri> mayLaunchUrls = new ArrayList<>();
    private int warmups;

    /** Records the session's callback; always accepts. */
    @Override
    public synchronized boolean newSession(ICustomTabsCallback callback) {
        // Sessions are never dropped here; AndroidX's CustomTabsService links each session
        // callback's binder to death and forgets the session when it dies.
        sessions.add(callback.asBinder());
        return true;
    }

    /** Records the warm-up; always succeeds. */
    @Override
    public synchronized boolean warmup(long flags) {
        warmups++;
        return true;
    }

    /** Records the URL and returns true when the callback is a known session's; false otherwise. */
    @Override
    public synchronized boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (callback == null || !sessions.contains(callback.asBinder())) {
            return false;
        }
        mayLaunchUrls.add(uri);
        return true;
    }

    /** No extra commands. */
    @Override
    public Bundle extraCommand(String commandName, Bundle args) {
        return null;
    }

    /** Visuals are not updated. */
    @Override
    public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) {
        return false;
    }

    /** No message channels. */
    @Override
    public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri postMessageOrigin) {
        return false;
    }

    /** Messages are refused. */
    @Override
    public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) {
        return CustomTabsService.RESULT_FAILURE_DISALLOWED;
    }

    /** Relationships are not validated. */
    @Override
    public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) {
        return false;
    }

    public synchronized int getWarmupCount() {
        return warmups;
    }

    public synchronized int getSessionCount() {
        return sessions.size();
    }

    /** URLs of the accepted may-launch calls, in order. */
    public synchronized List<Uri> getMayLaunchUrls() {
        return new ArrayList<>(mayLaunchUrls);
    }
}
