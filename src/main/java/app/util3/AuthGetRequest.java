package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.http.ResponseHandler;

/**
 * Coroutine block that sends a token-authenticated JSON GET on the client held in debugClient,
 * with ResponseHandler variant 3.
 */
public final class AuthGetRequest extends mn.i_2 implements Function2 {
    public final MessageHandler $callback;
    public final HttpApiClient $client;
    public final String $token;
    public final String $url;

    public AuthGetRequest(String url, String token, HttpApiClient httpApiClient, MessageHandler messageHandler, kn.d_2 continuation) {
        super(2, continuation);
        this.$url = url;
        this.$token = token;
        this.$client = httpApiClient;
        this.$callback = messageHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AuthGetRequest) create((vq.c0_2) coroutineScope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kn.d_2 create(Object value, kn.d_2 continuation) {
        // Must pass every captured field, keeping the constructor's order of url, token, client,
        // callback.
        return new AuthGetRequest(this.$url, this.$token, this.$client, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        Request.Builder headersBuilder =
                RequestFactory.newRequestBuilder(this.$url)
                        .get();
        // addHeader appends, so a header already set by newRequestBuilder would be sent twice
        // instead of replaced.
        headersBuilder.addHeader("Accept", "application/json");
        // String.concat throws NullPointerException on a null token, so a token must always be
        // supplied.
        headersBuilder.addHeader("Authorization", "Bearer ".concat(this.$token));
        headersBuilder.addHeader("Content-Type", "application/json");

        Request request = headersBuilder.build();
        HttpApiClient client = this.$client;
        client.executeCall(request, (OkHttpClient) client.debugClient.getValue(), new ResponseHandler(this.$client, this.$callback, 3));
        return Unit.INSTANCE;
    }
}
