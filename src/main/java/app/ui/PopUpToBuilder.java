/*
 * Configures the popUpTo step in VpnNavOptions; this class shares its simple name with
 * androidx.navigation.PopUpToBuilder, which is why the parameter type is fully qualified.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PopUpToBuilder extends Lambda implements Function1 {
    public static final PopUpToBuilder INSTANCE = new PopUpToBuilder();

    PopUpToBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((androidx.navigation.PopUpToBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.navigation.PopUpToBuilder popUpTo) {
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        // Inclusive removes vpn_nav itself as well, and saveState false discards the state of the
        // popped screens, so they start fresh when visited again.
        popUpTo.setInclusive(true);
        popUpTo.setSaveState(false);
    }
}
