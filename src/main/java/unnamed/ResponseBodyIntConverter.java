/*
 * Converts a whole response body to an Integer with Integer.valueOf. A body such as "42" gives 42,
 * but "42\n" throws NumberFormatException, because no trimming is done.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResponseBodyIntConverter implements Converter<ResponseBody,Integer> {
    @Override
    public final Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }

    public static final ResponseBodyIntConverter instance = new ResponseBodyIntConverter();
}
