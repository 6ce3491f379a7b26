/*
 * Sends a PUT that has no content but a JSON media type to the captured URL through
 * HttpApiClient.execute, with a DispatchCallback of variant 2 wrapping the NotificationListener.
 * invoke copies the block via create for the given continuation and runs invokeSuspend with Unit,
 * which logs and sends without suspending.
 */
package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.dalsatix.notifications.NotificationListener;

public final class PutRequest extends mn.i_2 implements Function2 {
    public final HttpApiClient $client;
    public final NotificationListener $listener;
    public final String $url;

    public PutRequest(HttpApiClient httpApiClient, String url, NotificationListener notificationListener, kn.d_2 continuation) {
        super(2, continuation);
        this.$client = httpApiClient;
        this.$url = url;
        this.$listener = notificationListener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PutRequest) create((vq.c0_2) coroutineScope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kn.d_2 create(Object value, kn.d_2 continuation) {
        return new PutRequest(this.$client, this.$url, this.$listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
        // The body is built from an empty string, so the request carries zero bytes of content.
        RequestBody body = companion.create("", mediaType);
        this.$client.getLogger().info("PUT " + this.$url);
        // This goes through execute, not execute3 as PATCH and POST do.
        this.$client.execute(RequestFactory.newJsonRequestBuilder(this.$url)
                .put(body)
                .build(), new DispatchCallback(this.$client, this.$listener, 2));
        return Unit.INSTANCE;
    }
}
