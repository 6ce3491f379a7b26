/*
 * Resumption frame for k.e: it stores the result in a, sets the sign bit of c, and calls k.e again
 * with null and itself.
 */
package app.di2;

import kn.Continuation;

import mn.ContinuationImpl;

public final class j_2 extends ContinuationImpl {
    public Object a;
    public int c;
    public final k b;

    public j_2(k owner, Continuation continuation) {
        super(continuation);
        b = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.a = result;
        c |= 0x80000000;
        return b.e(null, this);
    }
}
