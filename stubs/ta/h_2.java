// Stand-in for the Kotlin standard library's EmptyCoroutineContext: h_2.o is the empty context.
package ta;

public final class h_2 implements g_2 {
    public static final h_2 o = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
