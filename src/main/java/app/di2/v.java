/*
 * Continuation wrapper that reports its own context b while passing every resume unchanged to the
 * wrapped continuation a. For stack walks it exposes a as the caller frame only when a is itself a
 * stack frame.
 */
package app.di2;

import kn.Continuation;

import kotlin.coroutines.CoroutineContext;

import mn.CoroutineStackFrame;

public final class v implements Continuation, CoroutineStackFrame {
    public final Continuation a;
    public final CoroutineContext b;

    public v(Continuation a, CoroutineContext b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.a;
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        // A delegate that is not a stack frame ends the walk here.
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return b;
    }

    @Override
    public final void resumeWith(Object result) {
        a.resumeWith(result);
    }
}
