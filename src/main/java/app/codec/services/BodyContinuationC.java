/*
 * Resumption object for writer.a that keeps charset, body, channel and owner between steps.
 * invokeSuspend saves the resumed value, sets the sign bit of label (label 1 becomes 0x80000001),
 * and re-enters writer.a with null for the first three arguments.
 */
package app.codec.services;

import io.ktor.utils.io.n_2;

import java.nio.charset.Charset;

import mn.c_2;

public final class BodyContinuationC extends c_2 {
    public im.h_2 owner;
    public Charset charset;
    public Object body;
    public n_2 channel;
    public Object result;
    public int label;
    public final im.h_2 writer;

    public BodyContinuationC(im.h_2 writer, c_2 completion) {
        super(completion);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.writer.a(null, null, null, this);
    }
}
