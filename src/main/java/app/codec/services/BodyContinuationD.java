/*
 * Resumption object for im.e_2's e: on resume it keeps the value in result, sets the sign bit of
 * label, and calls owner.e again with itself.
 */
package app.codec.services;

import mn.c_2;

public final class BodyContinuationD extends c_2 {
    public Object result;
    public int label;
    public yq.h_2 channel;
    public final im.e_2 owner;

    public BodyContinuationD(im.e_2 owner, kn.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.owner.e(null, this);
    }
}
