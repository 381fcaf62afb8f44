// Stand-in for the Kotlin standard library's CoroutineContext, only as far as app.coroutines.CoroutinesKt needs to compile.
package ta;

public interface g_2 {
}
