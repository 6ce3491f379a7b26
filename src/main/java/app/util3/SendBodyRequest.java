package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Coroutine block that wraps $content as a JSON body and hands it to HttpApiClient.postRequest
 * together with the callback.
 */
public final class SendBodyRequest extends mn.i_2 implements Function2 {
    public final ValueHandler $callback;
    public final HttpApiClient $client;
    public final String $content;
    public final String $url;

    /**
     * Parameter order is content, client, url, callback, continuation; create passes them back in
     * this order.
     */
    public SendBodyRequest(String content, HttpApiClient httpApiClient, String url, ValueHandler valueHandler, kn.d_2 continuation) {
        super(2, continuation);
        this.$content = content;
        this.$client = httpApiClient;
        this.$url = url;
        this.$callback = valueHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendBodyRequest) create((vq.c0_2) coroutineScope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kn.d_2 create(Object value, kn.d_2 continuation) {
        return new SendBodyRequest(this.$content, this.$client, this.$url, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
        // Content is sent exactly as given; this block adds no encoding, validation or logging.
        RequestBody body = RequestBody.Companion.create(this.$content, mediaType);

        HttpApiClient.postRequest(this.$client, this.$url, this.$callback, body);
        return Unit.INSTANCE;
    }
}
