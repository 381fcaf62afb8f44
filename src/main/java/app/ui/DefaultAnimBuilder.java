/*
 * A stateless lambda that fills an AnimBuilder with the app's default enter, exit, pop-enter and
 * pop-exit animations; DefaultNavOptions passes its one shared instance to NavOptionsBuilder.anim.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.AnimBuilder;

final class DefaultAnimBuilder extends Lambda implements Function1 {
    public static final DefaultAnimBuilder INSTANCE = new DefaultAnimBuilder();

    DefaultAnimBuilder() {
        // Arity 1: the lambda's only argument is the AnimBuilder receiver.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Generic Function1 bridge: it casts the argument to AnimBuilder and returns Unit, as
        // Kotlin callers expect.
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
