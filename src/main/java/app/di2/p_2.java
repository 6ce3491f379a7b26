/*
 * Shared continuation whose context is always g_2.a and whose resumeWith discards every result, so
 * resuming it does nothing.
 */
package app.di2;

import kn.Continuation;

import kotlin.coroutines.CoroutineContext;

public final class p_2 implements Continuation {
    public static final p_2 a = new p_2();
    public static final kotlin.coroutines.g_2 b = kotlin.coroutines.g_2.a;

    @Override
    public final CoroutineContext getContext() {
        return b;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
