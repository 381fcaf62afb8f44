/*
 * A stateless configuration lambda that AppUtilsKt.navOptionsDefault applies to a
 * NavOptionsBuilder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavOptionsBuilder;

/**
 * Like VpnNavOptions but without a pop-up-to step, and only setRestoreState(true) is set. Animations come from
 * DefaultAnimBuilder.
 */
final class DefaultNavOptions extends Lambda implements Function1 {
    public static final DefaultNavOptions INSTANCE = new DefaultNavOptions();

    DefaultNavOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for the untyped Function1 call: it casts the argument and returns Unit.
        invoke((NavOptionsBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(NavOptionsBuilder navOptions) {
        Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
        navOptions.anim(DefaultAnimBuilder.INSTANCE);
        // This has an effect only if the destination's state was saved earlier, for example by a
        // popUpTo step that had saveState set.
        navOptions.setRestoreState(true);
    }
}
