// Shim for the Kotlin standard library's null checks (Intrinsics): hands on to kotlin.jvm.internal.Intrinsics.
package cb;

import kotlin.jvm.internal.Intrinsics;

public final class m_2 {
    private m_2() {
    }

    /** Throws if the value of the named expression is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws if the named parameter is null. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
