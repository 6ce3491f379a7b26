/*
 * Sends a JSON GET to the captured URL through HttpApiClient.execute, with a ResponseHandler of
 * variant 2 wrapping the CallbackHandler. invoke copies the block through create for the given
 * continuation and runs invokeSuspend with Unit. invokeSuspend builds the request from
 * RequestFactory.newJsonRequestBuilder, hands it over and returns Unit without suspending.
 */
package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.http.ResponseHandler;
import app.subscription.CallbackHandler;

public final class GetRequest extends mn.i_2 implements Function2 {
    public final CallbackHandler $callback;
    public final HttpApiClient $client;
    public final String $url;

    public GetRequest(String url, HttpApiClient httpApiClient, CallbackHandler callbackHandler, kn.d_2 continuation) {
        super(2, continuation);
        this.$url = url;
        this.$client = httpApiClient;
        this.$callback = callbackHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GetRequest) create((vq.c0_2) coroutineScope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kn.d_2 create(Object value, kn.d_2 continuation) {
        // Each copy keeps the same URL, client and callback; only the continuation changes.
        return new GetRequest(this.$url, this.$client, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);

        HttpApiClient client = this.$client;
        client.execute(
                RequestFactory.newJsonRequestBuilder(this.$url)
                        .get()
                        .build(),
                new ResponseHandler(client, this.$callback, 2));
        return Unit.INSTANCE;
    }
}
