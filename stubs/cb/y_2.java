// Shim for the Kotlin standard library's cast checks (TypeIntrinsics): hands on to kotlin.jvm.internal.TypeIntrinsics.
package cb;

import kotlin.jvm.internal.TypeIntrinsics;

public final class y_2 {
    private y_2() {
    }

    /** Checks that the object may be cast to a function of the given arity, and returns it. */
    public static Object c(Object function, int arity) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
