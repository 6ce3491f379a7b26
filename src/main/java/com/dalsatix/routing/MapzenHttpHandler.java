/*
 * Adds the routing key to every Valhalla request: onRequest rebuilds the outgoing URL with an
 * api_key query parameter from ServiceKey.getRouting(), then passes the rewritten request down the
 * OkHttp chain.
 */
package com.dalsatix.routing;

import com.mapzen.valhalla.HttpHandler;
import com.dalsatix.ServiceKey;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class MapzenHttpHandler extends HttpHandler {
    public final ServiceKey serviceKey;

    public MapzenHttpHandler(ServiceKey serviceKey) {
        super("https://routing.example/");
        this.serviceKey = serviceKey;
    }

    @Override
    public Response onRequest(Interceptor.Chain chain) throws IOException {
        HttpUrl url = chain.request()
                .url()
                .newBuilder()
                .addQueryParameter("api_key", serviceKey.getRouting())
                .build();
        // The original request is copied with only its URL replaced, so its method, headers and
        // body are kept.
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
