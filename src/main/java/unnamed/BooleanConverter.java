/*
 * Retrofit converter that reads the whole response body as a string and parses it with
 * Boolean.valueOf.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BooleanConverter implements Converter<ResponseBody,Boolean> {
        public static final BooleanConverter INSTANCE = new BooleanConverter();

        @Override
        public final Boolean convert(ResponseBody value) throws IOException {
            // Only the text "true", in any letter case, gives TRUE; anything else, including an
            // empty body, gives FALSE.
            return Boolean.valueOf(value.string());
        }
    }
