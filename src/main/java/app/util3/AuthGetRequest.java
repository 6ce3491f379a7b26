/*
 * Builds an authenticated GET for the stored URL and hands it to HttpApiClient.executeCall,
 * together with the client's debug client and a DispatchCallback of variant 0 that wraps the
 * MessageHandler. invoke makes a fresh copy through create, bound to the given continuation, and
 * runs invokeSuspend on it with Unit. Every copy shares the same URL, token, client and callback.
 * invokeSuspend has no suspension point and returns Unit once the call is handed over.
 */
package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;

/**
 * Coroutine block that sends a token-authenticated JSON GET on the client held in debugClient,
 * with DispatchCallback variant 0 (the MessageHandler callback).
 */
public final class AuthGetRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageHandler $callback;
    public final HttpApiClient $client;
    public final String $token;
    public final String $url;

    public AuthGetRequest(String url, String token, HttpApiClient httpApiClient, MessageHandler messageHandler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$url = url;
        this.$token = token;
        this.$client = httpApiClient;
        this.$callback = messageHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AuthGetRequest) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AuthGetRequest(this.$url, this.$token, this.$client, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from a resume is thrown here, before any request is built.
        kotlin.ResultKt.throwOnFailure(result);
        Request.Builder headersBuilder =
                RequestFactory.newRequestBuilder(this.$url)
                        .get();
        headersBuilder.addHeader("Accept", "application/json");
        // String.concat throws NullPointerException on a null token, so in that case no request is
        // sent.
        headersBuilder.addHeader("Authorization", "Bearer ".concat(this.$token));
        headersBuilder.addHeader("Content-Type", "application/json");

        Request request = headersBuilder.build();
        HttpApiClient client = this.$client;
        client.executeCall(request, client.getDebugClient().getValue(), new DispatchCallback(this.$client, this.$callback, 0));
        return Unit.INSTANCE;
    }
}
