/*
 * Resumption frame for hm.b_2.e: it stores the result in c, sets the sign bit of e, and calls the
 * owner's e again with null and itself.
 */
package app.di2;

import kn.Continuation;

import mn.ContinuationImpl;

public final class h_2 extends ContinuationImpl {
    public hm.b_2 a;
    public Object b;
    public Object c;
    public int e;
    public final hm.b_2 d;

    public h_2(hm.b_2 owner, Continuation continuation) {
        super(continuation);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        e |= 0x80000000;
        return d.e(null, this);
    }
}
