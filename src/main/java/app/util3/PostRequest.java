/*
 * Sends the captured string as a JSON-typed POST body to the captured URL through
 * HttpApiClient.execute3. The response goes to a JsonResultCallback that targets JsonNode and
 * wraps the ResultHandler. invoke makes a copy via create for the given continuation and runs
 * invokeSuspend on it with Unit. invokeSuspend builds, logs and sends without suspending, then
 * returns Unit.
 */
package app.util3;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.slf4j.Logger;

public final class PostRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler $callback;
    public final HttpApiClient $client;
    public final String $data;
    public final String $url;

    /**
     * Data comes before url here, the reverse of PatchRequest, and create keeps this order.
     */
    public PostRequest(String data, String url, kotlin.coroutines.Continuation continuation, ResultHandler resultHandler, HttpApiClient httpApiClient) {
        super(2, continuation);
        this.$data = data;
        this.$client = httpApiClient;
        this.$url = url;
        this.$callback = resultHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PostRequest) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PostRequest(this.$data, this.$url, continuation, this.$callback, this.$client);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String data = this.$data;
        // With null data nothing is logged or sent, and the ResultHandler is not invoked here; the
        // block just returns Unit.
        if (data != null) {
            RequestBody.Companion companion = RequestBody.Companion;
            MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
            RequestBody requestBody = companion.create(data, mediaType);
            if (requestBody != null) {
                HttpApiClient httpApiClient = this.$client;
                Logger logger = httpApiClient.getLogger();
                // The log line names only the method and the URL, not the body.
                String message = "POST " + this.$url;
                logger.info(message);
                httpApiClient.execute3(
                        RequestFactory.newJsonRequestBuilder(this.$url)
                                .post(requestBody)
                                .build(),
                                new JsonResultCallback(this.$client,
                                        this.$callback,
                                        JsonNode.class)
                        );
            }
        }
        return Unit.INSTANCE;
    }
}
