// Shim for the Kotlin standard library's lambda base class: a kotlin.jvm.internal.Lambda of the given arity.
package cb;

import kotlin.jvm.internal.Lambda;

public abstract class n_2<R> extends Lambda<R> {
    public n_2(int arity) {
        super(arity);
    }
}
