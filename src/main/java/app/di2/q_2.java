/*
 * Singleton collector that ignores each value and returns Unit at once, never suspending.
 */
package app.di2;

import kn.Continuation;

import kotlin.Unit;

public final class q_2 implements yq.h_2 {
    public static final q_2 a = new q_2();

    @Override
    public final Object e(Object value, Continuation continuation) {
        return Unit.a;
    }
}
