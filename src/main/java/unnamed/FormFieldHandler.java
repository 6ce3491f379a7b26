/*
 * Converts a value with a Retrofit converter and adds the resulting string to a request builder,
 * passing the encoded flag along.
 */
package unnamed;

import java.io.IOException;

import retrofit2.Converter;

public final class FormFieldHandler extends AtomicHelper {
    public final Converter converter;
    public final boolean encoded;

    public FormFieldHandler(Converter converter, boolean encoded) {
        this.converter = converter;
        this.encoded = encoded;
    }

    @Override
    public final void apply(RequestBuilder builder, Object value) throws IOException {
        // A null value adds nothing to the request.
        if (value == null) return;

        builder.addParam((String) converter.convert(value), null, encoded);
    }
}
