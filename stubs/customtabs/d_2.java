// Stand-in for the custom-tabs client's service connection (the app's own client copy): hands a CustomTabsClient to a() once bound.
package customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class d_2 implements ServiceConnection {
    /** Bound to the browser's custom-tabs service. */
    public abstract void a(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a(name, new CustomTabsClient(a.b_2.a_3.asInterface(service), name));
    }
}
