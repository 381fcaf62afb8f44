/*
 * Exposes one process-wide Context that wraps the application context from VPNApplication, built
 * when INSTANCE is first loaded.
 */
package app.ui;

import android.content.ContextWrapper;

import net.welvirix.hotspotproxy.VPNApplication;

public final class AppContext extends ContextWrapper {

    public static final AppContext INSTANCE = new AppContext();

    private AppContext() {
        super(VPNApplication.Companion.getInstance().getApplicationContext());
    }
}
