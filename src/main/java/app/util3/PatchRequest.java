/*
 * Sends the captured string as a JSON-typed PATCH body to the captured URL through
 * HttpApiClient.execute3, with a DispatchCallback of variant 1 wrapping the ResultHandler. invoke
 * copies the block via create for the given continuation and runs invokeSuspend with Unit, which
 * logs and sends without suspending.
 */
package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PatchRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler $callback;
    public final HttpApiClient $client;
    public final String $data;
    public final String $url;

    /**
     * The parameter order (url, data, continuation, handler, client) differs from the field order,
     * and create passes its arguments in this order.
     */
    public PatchRequest(String url, String data, kotlin.coroutines.Continuation continuation, ResultHandler resultHandler, HttpApiClient httpApiClient) {
        super(2, continuation);
        this.$client = httpApiClient;
        this.$url = url;
        this.$data = data;
        this.$callback = resultHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PatchRequest) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PatchRequest(this.$url, this.$data, continuation, this.$callback, this.$client);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        RequestBody.Companion companion = RequestBody.Companion;
        String data = this.$data;
        MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
        RequestBody body = companion.create(data, mediaType);
        // The info line is written before the request is handed over, so it is already logged if
        // sending throws.
        this.$client.getLogger().info("PATCH " + this.$url);

        // Unlike the JSON GET and PUT, this uses the plain builder from
        // RequestFactory.newRequestBuilder.
        this.$client.execute3(
                RequestFactory.newRequestBuilder(this.$url)
                        .patch(body)
                        .build(), new DispatchCallback(this.$client, this.$callback, 1));
        return Unit.INSTANCE;
    }
}
