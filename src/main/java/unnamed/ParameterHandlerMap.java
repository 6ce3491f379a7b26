/*
 * Turns a map argument of a Retrofit-style service method into request parts: mode 0 adds each
 * entry as a form field on the request builder's FormBody builder, and any other mode adds it as a
 * query parameter. Entries are handled in the map's iteration order; a null map, null key, null
 * value or a value the converter turns into null ends the call with an error from
 * AtomicHelper.parameterError that names the method and parameter index. Entries added before the
 * failing one remain on the builder.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.FormBody;

import retrofit2.Converter;

public final class ParameterHandlerMap extends AtomicHelper {
    /**
     * 0 selects form fields, any other value query parameters.
     */
    public final int mode;
    public final Method method;
    public final int parameterIndex;
    /**
     * When true, key and value are taken as already percent-encoded and added as they are.
     */
    public final boolean encoded;
    /**
     * Turns each map value into its String form.
     */
    public final Converter converter;

    public ParameterHandlerMap(Method method, int parameterIndex, Converter converter, boolean encoded, int mode) {
        this.mode = mode;
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
        this.encoded = encoded;
    }

    /**
     * For example, {"a": 1, "b": 2} with a converter that calls toString gives fields a=1 and b=2
     * in mode 0, or query parameters a=1 and b=2 otherwise.
     */
    public final void applyMap(RequestBuilder requestBuilder, Map map) {
        switch(mode) {
            case 0:
                if (map == null) {
                    throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Field map was null.");
                }

                Iterator fieldIterator = map.entrySet().iterator();

                // This loop ends only by returning once the iterator is exhausted or by throwing,
                // so control never falls through into the query branch below.
                while(true) {
                    if (!fieldIterator.hasNext()) {
                        return;
                    }

                    Entry entry = (Entry)fieldIterator.next();
                    // A key that is not a String fails here with ClassCastException before the
                    // null check; a null key passes the cast.
                    String key = (String)entry.getKey();
                    if (key == null) {
                        throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Field map contained null key.");
                    }

                    Object value = entry.getValue();
                    if (value == null) {
                        throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Field map contained null value for key '" + key + "'.");
                    }

                    // The converter must produce Strings, or this cast throws.
                    String converted = (String)this.converter.convert(value);
                    if (converted == null) {
                        throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Field map value '" + value + "' converted to null by " + this.converter.getClass().getName() + " for key '" + key + "'.");
                    }

                    // Read from the request builder on every entry, so it must be non-null
                    // whenever mode 0 is used.
                    FormBody.Builder formBuilder = requestBuilder.formBuilder;
                    if (this.encoded) {
                        formBuilder.addEncoded(key, converted);
                    } else {
                        formBuilder.add(key, converted);
                    }
                }
            default:
                if (map == null) {
                    throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Query map was null");
                } else {
                    Iterator queryIterator = map.entrySet().iterator();

                    while(queryIterator.hasNext()) {
                        Entry entry = (Entry)queryIterator.next();
                        String key = (String)entry.getKey();
                        if (key == null) {
                            throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Query map contained null key.");
                        } else {
                            Object value = entry.getValue();
                            if (value == null) {
                                throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Query map contained null value for key '" + key + "'.");
                            } else {
                                String converted = (String)this.converter.convert(value);
                                if (converted == null) {
                                    throw AtomicHelper.parameterError(this.method, this.parameterIndex, "Query map value '" + value + "' converted to null by " + this.converter.getClass().getName() + " for key '" + key + "'.");
                                } else {
                                    // Encoding is left to addQueryParam through the encoded flag.
                                    requestBuilder.addQueryParam(key, converted, this.encoded);
                                }
                            }
                        }
                    }

                }
        }
    }

    /**
     * Both cases make the same call, so mode matters only inside applyMap; value must be a Map or
     * null, anything else throws ClassCastException.
     */
    @Override
    public void apply(RequestBuilder builder, Object value) {
        switch (mode) {
            case 0:
                this.applyMap(builder, (Map)value);
                return;
            default:
                this.applyMap(builder, (Map)value);
                return;
        }
    }
}
