/*
 * Creates a not-yet-started continuation for a two-argument suspend block with a receiver, and
 * fetches the intercepted form of a continuation. createCoroutineUnintercepted takes one of three
 * routes: the block's own create for a BaseContinuationImpl, or else an inline state machine whose
 * base class depends on whether the completion's context is empty. The block does not run during
 * creation; it runs when the returned continuation is first resumed. _decorated stands apart and
 * does not use the builder.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

class CoroutinesKt {

    // Wraps the block in a continuation that runs it once; a second resume returns the result as is.
    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Continuation simpleContinuation;
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Completion passes through probeCoroutineCreated first; every branch below wraps the returned
        // continuation, not the raw one.
        Continuation probeCoroutineCreated = DebugProbesKt.probeCoroutineCreated(completion);
        // A BaseContinuationImpl builds its own continuation for receiver, so the generic wrappers
        // below are skipped.
        if (block instanceof BaseContinuationImpl) {
            simpleContinuation = ((BaseContinuationImpl) block).create(receiver, probeCoroutineCreated);
        } else {
            CoroutineContext context = probeCoroutineCreated.getContext();
            // RestrictedContinuationImpl is the base for an empty context; any other context goes
            // to ContinuationImpl, which carries that context along.
            if (context == EmptyCoroutineContext.INSTANCE) {
                simpleContinuation = new RestrictedContinuationImpl(probeCoroutineCreated) {
                    // 0 means not started, 1 that the block has been invoked, 2 that it finished;
                    // any resume after that throws below.
                    private int label;

                    @Override
                    protected Object invokeSuspend(Object obj) {
                        int i = this.label;
                        if (i == 0) {
                            this.label = 1;
                            // A failure delivered as the first resume is rethrown here, before the
                            // block runs.
                            ResultKt.throwOnFailure(obj);
                            // Passing this as the continuation lets a suspending block return the
                            // suspension marker now and resume this object later, with label
                            // already 1.
                            return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, this);
                        } else if (i != 1) {
                            throw new IllegalStateException("This coroutine had already completed");
                        } else {
                            this.label = 2;
                            // A failure from the block's later resume is rethrown; a success is
                            // returned as the coroutine's result.
                            ResultKt.throwOnFailure(obj);
                            return obj;
                        }
                    }
                };
            } else {
                simpleContinuation = new ContinuationImpl(probeCoroutineCreated, context) {
                    private int label;

                    @Override
                    protected Object invokeSuspend(Object obj) {
                        int i = this.label;
                        if (i == 0) {
                            this.label = 1;
                            ResultKt.throwOnFailure(obj);
                            return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, this);
                        } else if (i != 1) {
                            throw new IllegalStateException("This coroutine had already completed");
                        } else {
                            this.label = 2;
                            ResultKt.throwOnFailure(obj);
                            return obj;
                        }
                    }
                };
            }
        }
        // Every branch yields a Continuation; the cast only narrows its type parameter to Unit.
        return (Continuation<Unit>) simpleContinuation;
    }

    // Returns the continuation provided by the implementation, or the given one when there is none.
    public static <T> Continuation<T> _decorated(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Other Continuation types have no intercepted() and come back unchanged.
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            // intercepted() may return null, and the given continuation is kept then.
            Continuation<Object> decorated = continuationImpl.intercepted();
            if (decorated != null) {
                continuation = decorated;
            }
        }
        return (Continuation<T>) continuation;
    }
}
