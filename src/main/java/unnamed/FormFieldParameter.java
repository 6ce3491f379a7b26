/*
 * Adds one named form field to a request, turning the argument into text with the converter.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Converter;

public final class FormFieldParameter extends AtomicHelper {
    public final Converter converter;
    public final String name;

    public FormFieldParameter(String str, Converter converter) {
        Objects.requireNonNull(str, "name == null");
        this.name = str;
        this.converter = converter;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object obj) throws IOException {
        String str;
        // A null argument, or a converter that returns null, adds no field at all.
        if (obj != null && (str = (String) this.converter.convert(obj)) != null) {
            requestBuilder.addFormField(this.name, str);
        }
    }
}
