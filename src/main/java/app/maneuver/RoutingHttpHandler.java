/*
 * HTTP handler for a routing client. Its request hook rewrites each outgoing request to carry an
 * api_key query parameter, then continues the OkHttp interceptor chain.
 */
package app.maneuver;

import app.di.RoutingConfig;

import com.mapzen.valhalla.HttpHandler;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RoutingHttpHandler extends HttpHandler {

    public final RoutingConfig config;

    public RoutingHttpHandler(RoutingConfig config) {
        super("https://routing.example/");
        this.config = config;
    }

    @Override
    public Response onRequest(Interceptor.Chain chain) throws IOException {
        HttpUrl url =
            chain.request().url().newBuilder().addQueryParameter("api_key", "").build();
        // The rebuilt URL replaces the original on a copy of the request; the other parts of the
        // request are kept.
        Request request = chain.request().newBuilder().url(url).build();

        return chain.proceed(request);
    }
}
