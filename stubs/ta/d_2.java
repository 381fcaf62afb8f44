// Stand-in for the Kotlin standard library's Continuation, only as far as app.coroutines.CoroutinesKt needs to compile.
package ta;

public interface d_2<T> {
    g_2 getContext();

    /** Resumes with a value, or with a failure in the Kotlin result encoding. */
    void resumeWith(Object result);
}
