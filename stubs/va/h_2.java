// Stand-in for the Kotlin standard library's debug probes (DebugProbesKt): hands the completion back unchanged.
package va;

import ta.d_2;

public final class h_2 {
    private h_2() {
    }

    public static <T> d_2<T> a(d_2<T> completion) {
        return completion;
    }
}
