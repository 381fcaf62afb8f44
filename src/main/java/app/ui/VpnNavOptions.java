/*
 * Builds the options returned by AppUtilsKt.navOptionsVpn: standard animations, back stack cleared
 * through vpn_nav, single-top launch and state restore.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavOptionsBuilder;

final class VpnNavOptions extends Lambda implements Function1 {
    public static final VpnNavOptions INSTANCE = new VpnNavOptions();

    VpnNavOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((NavOptionsBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(NavOptionsBuilder navOptions) {
        Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
        navOptions.anim(NavAnimBuilder.INSTANCE);
        // Every entry up to and including vpn_nav is popped before navigating, so the screens that
        // were under it can no longer be reached with back.
        navOptions.popUpTo(net.welvirix.hotspotproxy.R.id.vpn_nav, PopUpToBuilder.INSTANCE);
        // Reuses the target if it is already on top of the stack, instead of stacking a duplicate.
        navOptions.setLaunchSingleTop(true);
        navOptions.setRestoreState(true);
    }
}
