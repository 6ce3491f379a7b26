/*
 * Wraps the captured content in a JSON-typed body and passes it, with the URL and the
 * ValueHandler, to HttpApiClient.postRequest, which does the sending. invoke makes a copy through
 * create for the given continuation and runs invokeSuspend on it with Unit; nothing here suspends.
 */
package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SendBodyRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueHandler $callback;
    public final HttpApiClient $client;
    public final String $content;
    public final String $url;

    /**
     * Parameters arrive as content, client, url, handler, continuation, and create keeps that
     * order; swapping the two String arguments would send the URL as the body.
     */
    public SendBodyRequest(String content, HttpApiClient httpApiClient, String url, ValueHandler valueHandler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$content = content;
        this.$client = httpApiClient;
        this.$url = url;
        this.$callback = valueHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendBodyRequest) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SendBodyRequest(this.$content, this.$client, this.$url, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
        RequestBody body = RequestBody.Companion.create(this.$content, mediaType);

        // Unlike PostRequest, this block neither logs nor checks the content for null before the
        // hand-off.
        this.$client.postRequest(this.$url, this.$callback, body);
        return Unit.INSTANCE;
    }
}
