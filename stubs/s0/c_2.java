// Shim for androidx.navigation's AnimBuilder: a thin wrapper that hands each call on to the real builder.
package s0;

import androidx.navigation.AnimBuilder;

public final class c_2 {
    private final AnimBuilder builder;

    public c_2(AnimBuilder builder) {
        this.builder = builder;
    }

    /** Enter animation resource. */
    public void e(int animRes) {
        builder.setEnter(animRes);
    }

    /** Exit animation resource. */
    public void f(int animRes) {
        builder.setExit(animRes);
    }

    /** Pop-enter animation resource. */
    public void g(int animRes) {
        builder.setPopEnter(animRes);
    }

    /** Pop-exit animation resource. */
    public void h(int animRes) {
        builder.setPopExit(animRes);
    }
}
