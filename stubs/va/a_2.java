// Stand-in for the Kotlin standard library's base continuation implementation (minimal, for app.coroutines.CoroutinesKt).
package va;

import ta.d_2;

public abstract class a_2 implements d_2<Object> {
    private final d_2<Object> completion;

    @SuppressWarnings("unchecked")
    public a_2(d_2<?> completion) {
        this.completion = (d_2<Object>) completion;
    }

    /** The continuation resumed with this one's result, or null. */
    public final d_2<Object> getCompletion() {
        return completion;
    }

    /** Runs one step of the state machine. */
    protected abstract Object m(Object result);

    /** Creates a continuation that runs this block for the value; only blocks that support it override this. */
    public d_2<pa.v_2> k(Object value, d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = m(result);
        } catch (Throwable t) {
            outcome = kotlin.ResultKt.createFailure(t);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
