package app.coroutines;

import bb.p_2;

import cb.m_2;
import cb.y_2;

import pa.o_2;
import pa.v_2;

import ta.g_2;

import va.h_2;
import va.j_2;

class CoroutinesKt {

    // Wraps the block in a continuation that runs it once; a second resume returns the result as is.
    public static <R, T> ta.d_2<v_2> createCoroutineUnintercepted(p_2<? super R, ? super ta.d_2<? super T>, ? extends Object> function2, R r, ta.d_2<? super T> completion) {
        ta.d_2 simpleContinuation;
        m_2.e(function2, "<this>");
        m_2.e(completion, "completion");
        // Completion passes through h_2.a first; every branch below wraps the returned
        // continuation, not the raw one.
        ta.d_2 probeCoroutineCreated = h_2.a(completion);
        // A va.a_2 builds its own continuation for r, so the generic wrappers below are skipped.
        if (function2 instanceof va.a_2) {
            simpleContinuation = ((va.a_2) function2).k(r, probeCoroutineCreated);
        } else {
            g_2 context = probeCoroutineCreated.getContext();
            // Both anonymous classes run the same state machine and differ only in base class and
            // in passing the context on, so keep their bodies in step.
            if (context == ta.h_2.o) {
                simpleContinuation = new j_2(probeCoroutineCreated) {
                    private int label;

                    @Override
                    protected Object m(Object obj) {
                        // label is 0 before the block starts, 1 after it starts and 2 once
                        // finished; a third resume throws.
                        int i = this.label;
                        if (i == 0) {
                            // Set before the block runs, so a resume after suspension takes the
                            // second branch instead of rerunning the block.
                            this.label = 1;
                            o_2.b(obj);
                            return ((p_2) y_2.c(function2, 2)).i(r, this);
                        } else if (i != 1) {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        } else {
                            this.label = 2;
                            o_2.b(obj);
                            return obj;
                        }
                    }
                };
            } else {
                simpleContinuation = new va.d_2(probeCoroutineCreated, context) {
                    private int label;

                    @Override
                    protected Object m(Object obj) {
                        int i = this.label;
                        if (i == 0) {
                            this.label = 1;
                            o_2.b(obj);
                            return ((p_2) y_2.c(function2, 2)).i(r, this);
                        } else if (i != 1) {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        } else {
                            this.label = 2;
                            o_2.b(obj);
                            return obj;
                        }
                    }
                };
            }
        }
        return (ta.d_2<v_2>) simpleContinuation;
    }

    // Returns the continuation provided by the implementation, or the given one when there is none.
    public static <T> ta.d_2<T> _decorated(ta.d_2<? super T> continuation) {
        m_2.e(continuation, "<this>");
        va.d_2 continuationImpl = continuation instanceof va.d_2 ? (va.d_2) continuation : null;
        if (continuationImpl != null) {
            // p() may return null, and the given continuation is kept then.
            ta.d_2<Object> decorated = continuationImpl.p();
            if (decorated != null) {
                continuation = decorated;
            }
        }
        return (ta.d_2<T>) continuation;
    }
}
