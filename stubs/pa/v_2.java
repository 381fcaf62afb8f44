// Shim for the Kotlin standard library's Unit: v_2.a is kotlin.Unit.INSTANCE.
package pa;

import kotlin.Unit;

public final class v_2 {
    public static final Unit a = Unit.INSTANCE;

    private v_2() {
    }
}
