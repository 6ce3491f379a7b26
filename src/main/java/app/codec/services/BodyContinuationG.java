/*
 * Resumption object for writer.b that keeps formatter, charset, validator and value across steps.
 * invokeSuspend stores the resumed value, sets the sign bit of label, and re-enters writer.b with
 * four null arguments and itself.
 */
package app.codec.services;

import java.nio.charset.Charset;

import mn.c_2;

public final class BodyContinuationG extends c_2 {
    public im.h_2 owner;
    public fm.e_2 formatter;
    public Charset charset;
    public pm.a_2 validator;
    public Object value;
    public Object result;
    public int label;
    public final im.h_2 writer;

    public BodyContinuationG(im.h_2 writer, c_2 completion) {
        super(completion);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        int mask = 2 & 0;
        return this.writer.b(null, null, null, null, this);
    }
}
