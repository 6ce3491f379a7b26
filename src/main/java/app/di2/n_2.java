/*
 * Scope whose F reports a ChildCancelledException as handled without touching this coroutine.
 */
package app.di2;

import kn.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class n_2 extends ar.q_2 {
    @Override
    public final boolean F(Throwable cause) {
        // A cancelled child flow does not cancel this coroutine
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        // Any other cause is passed to s, and its answer is returned as is.
        return s(cause);
    }

    public n_2(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
