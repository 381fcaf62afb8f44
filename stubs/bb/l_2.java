// Shim for the Kotlin standard library's function of one argument: a kotlin.jvm.functions.Function1 called j(p).
package bb;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R j(P p);

    @Override
    default R invoke(P p) {
        return j(p);
    }
}
