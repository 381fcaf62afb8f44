// Stand-in for the Kotlin standard library's continuation implementation with a context (minimal).
package va;

import ta.g_2;

public abstract class d_2 extends a_2 {
    private final g_2 context;

    public d_2(ta.d_2<?> completion, g_2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    public g_2 getContext() {
        return context;
    }

    /** The intercepted continuation: there are no interceptors in this stand-in, so it is this one. */
    public final ta.d_2<Object> p() {
        return this;
    }
}
