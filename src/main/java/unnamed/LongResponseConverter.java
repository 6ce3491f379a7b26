/*
 * Retrofit converter that reads the whole response body as a string and parses it as a decimal
 * Long; non-numeric text throws NumberFormatException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class LongResponseConverter implements Converter<ResponseBody, Long> {
    public static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override // retrofit2.Converter
    public final Long convert(ResponseBody responseBody) throws IOException {
        return Long.valueOf(responseBody.string());
    }
}
