/*
 * Wraps an upstream flow d: collecting with f hands the collector straight to d.b and returns Unit
 * unless that call suspends. d rebuilds an instance over the same upstream with new settings, and
 * e returns the upstream.
 */
package app.di2;

import kn.Continuation;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import ln.CoroutineSingletons;

public final class f_2 extends e_2 {
    public f_2(yq.g_2 flow, wq.d_2 dispatcher, int capacity, xq.a_2 overflow, int mask) {
        // Bits of mask choose defaults: 2 uses g_2.a instead of the dispatcher, 4 sets capacity
        // -3, 8 sets SUSPEND; e.g. mask 6 keeps only overflow.
        super(flow, (mask & 2) != 0 ? kotlin.coroutines.g_2.a : dispatcher, (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? xq.a_2.SUSPEND : overflow);
    }

    @Override
    public final d_2 d(CoroutineContext context, int capacity, xq.a_2 overflow) {
        return new f_2(d, context, capacity, overflow);
    }

    @Override
    public final yq.g_2 e() {
        return d;
    }

    @Override
    public final Object f(yq.h_2 collector, Continuation continuation) {
        Object result = d.b(collector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    public f_2(yq.g_2 flow, CoroutineContext context, int capacity, xq.a_2 overflow) {
        super(flow, context, capacity, overflow);
    }
}
