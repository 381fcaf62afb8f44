// Stand-in for a browser's custom-tabs service (another program): answers sessions, warm-up and may-launch in this process.
package browser;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Register it for binding in tests, e.g. with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindService(component, new CustomTabsServiceStandIn()).
 */
public class CustomTabsServiceStandIn extends a.b_2.a_3 {
    private final List<IBinder> sessions = new ArrayList<>();
    private final List<Uri> mayLaunchUrls = new ArrayList<>();
    private int warmups;

    /** Records the session's callback; always accepts. */
    @Override
    public synchronized boolean q4(a.a_2 callback) {
        sessions.add(callback.asBinder());
        return true;
    }

    /** Records the warm-up; always succeeds. */
    @Override
    public synchronized boolean D5(long flags) {
        warmups++;
        return true;
    }

    /** Records the URL and returns true when the callback is a known session's; false otherwise. */
    @Override
    public synchronized boolean y2(a.a_2 callback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (callback == null || !sessions.contains(callback.asBinder())) {
            return false;
        }
        mayLaunchUrls.add(uri);
        return true;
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
