/*
 * Sets the same four animation resources as DefaultAnimBuilder, but is used only by VpnNavOptions,
 * so the two sets can be changed independently of each other.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.AnimBuilder;

final class NavAnimBuilder extends Lambda implements Function1 {
    public static final NavAnimBuilder INSTANCE = new NavAnimBuilder();

    NavAnimBuilder() {
        // Arity 1: the AnimBuilder receiver is the single argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Bridge from the untyped Function1 call to the typed invoke, returning Unit.
        invoke((AnimBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AnimBuilder anim) {
        Intrinsics.checkNotNullParameter(anim, "$this$anim");
        anim.setEnter(net.welvirix.hotspotproxy.R.anim.nav_default_enter_anim);
        anim.setExit(net.welvirix.hotspotproxy.R.anim.nav_default_exit_anim);
        anim.setPopEnter(net.welvirix.hotspotproxy.R.anim.nav_default_pop_enter_anim);
        anim.setPopExit(net.welvirix.hotspotproxy.R.anim.nav_default_pop_exit_anim);
    }
}
