/*
 * Base for service methods that keeps the request factory, HTTP call factory and response
 * converter, leaving each subclass to decide in invoke how a call is made from the arguments and
 * what, possibly null, is returned.
 */
package unnamed;

import androidx.annotation.Nullable;

import okhttp3.Call;

import retrofit2.Converter;

public abstract class RequestInvoker extends ServiceMethodBase {
    public final RequestFactory requestFactory;
    public final Call.Factory callFactory;
    public final Converter responseConverter;

    public RequestInvoker(RequestFactory requestFactory, Call.Factory callFactory, Converter responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Nullable
    public abstract Object invoke(CallAdapter2 requestHelper, Object[] args);
}
