/*
 * Collector that sends each value to a channel through m. It returns the suspended marker while
 * the send waits and Unit once it completes.
 */
package app.di2;

import kn.Continuation;

import kotlin.Unit;

import ln.CoroutineSingletons;

public final class u_2 implements yq.h_2 {
    public final xq.t_2 a;

    public u_2(xq.q_2 channel) {
        a = channel;
    }

    @Override
    public final Object e(Object value, Continuation continuation) {
        Object result = a.m(value, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
