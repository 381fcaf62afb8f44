// Shim for the Kotlin standard library's lazy builder (LazyKt): hands on to kotlin.LazyKt.lazy.
package pa;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class i_2 {
    private i_2() {
    }

    /** A synchronized lazy value computed by the initializer on first use. */
    public static <T> h_2<T> a(bb.a_2<? extends T> initializer) {
        final Lazy<T> lazy = LazyKt.lazy(initializer);
        return new h_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
