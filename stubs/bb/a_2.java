// Shim for the Kotlin standard library's function of no arguments: a kotlin.jvm.functions.Function0 called a().
package bb;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
