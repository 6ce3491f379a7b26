package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.http.ResponseHandler;
import app.subscription.CallbackHandler;

/**
 * Coroutine block that sends a JSON GET to $url. The result reaches the callback only through
 * ResponseHandler, built here with variant 2.
 */
public final class GetRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CallbackHandler $callback;
    public final HttpApiClient $client;
    public final String $url;

    public GetRequest(String url, HttpApiClient httpApiClient, CallbackHandler callbackHandler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$url = url;
        this.$client = httpApiClient;
        this.$callback = callbackHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call runs a fresh copy made by create with the given continuation, so runs never
        // share state.
        return ((GetRequest) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Must pass every captured field; a field added to the class but left out here is unset
        // when the copy runs.
        return new GetRequest(this.$url, this.$client, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        HttpApiClient client = this.$client;
        client.execute(
                RequestFactory.newJsonRequestBuilder(this.$url)
                        .get()
                        .build(),
                new ResponseHandler(client, this.$callback, 2));
        // Returns right after handing the request to execute.
        return Unit.INSTANCE;
    }
}
