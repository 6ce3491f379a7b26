/*
 * Flow wrapper that also carries a pl.b_2 value, e, which is kept when d rebuilds it with a new
 * context, capacity or overflow. Collection runs a g_2 block, built from this instance and the
 * collector, through f0_2.i. It returns Unit unless that call suspends.
 */
package app.di2;

import kn.Continuation;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import ln.CoroutineSingletons;

import vq.f0_2;

public final class i_2 extends e_2 {
    public final pl.b_2 e;

    public i_2(pl.b_2 e, yq.g_2 flow, CoroutineContext context, int capacity, xq.a_2 overflow) {
        super(flow, context, capacity, overflow);
        this.e = e;
    }

    @Override
    public final d_2 d(CoroutineContext context, int capacity, xq.a_2 overflow) {
        return new i_2(e, d, context, capacity, overflow);
    }

    @Override
    public final Object f(yq.h_2 collector, Continuation continuation) {
        Object result = f0_2.i(new g_2(this, collector, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
