// Shim for the Kotlin standard library's result check (ResultKt): hands on to kotlin.ResultKt.throwOnFailure.
package pa;

import kotlin.ResultKt;

public final class o_2 {
    private o_2() {
    }

    /** Throws the exception held by a failed result; does nothing for a successful one. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
