/*
 * Deferred body producer whose b wraps the given datastore in an im.e_2 converter, together with
 * the stored formatter, charset, validator and value. It then hands that converter to channel.b.
 */
package app.codec.services;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class BodyWriter implements yq.g_2 {
    public final g1.q_2 channel;
    public final fm.e_2 formatter;
    public final Charset charset;
    public final pm.a_2 validator;
    public final Object value;

    public BodyWriter(g1.q_2 channel, fm.e_2 formatter, Charset charset, pm.a_2 validator, Object value) {
        this.channel = channel;
        this.formatter = formatter;
        this.charset = charset;
        this.validator = validator;
        this.value = value;
    }

    @Override
    public final Object b(yq.h_2 datastore, kn.d_2 continuation) {
        im.e_2 converter = new im.e_2(datastore, this.formatter, this.charset, this.validator, this.value);
        Object outcome = this.channel.b(converter, continuation);
        // If channel.b suspends, the suspension marker is passed straight up so the caller can
        // resume later. Any other outcome is reported as Unit.
        if (outcome == ln.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.a;
    }
}
