/*
 * Coroutine body that sends a JSON GET to a fixed URL and passes the response to a MessageHandler.
 * invoke makes a fresh copy through create for the given continuation and runs invokeSuspend on
 * it. invokeSuspend builds the request with RequestFactory and hands it to client.execute3. It
 * never suspends and always returns Unit.INSTANCE.
 */
package app.util3;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import okhttp3.MediaType;
import okhttp3.Request;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class GetRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String url;
   public final HttpApiClient client;
   public final MessageHandler delegate;

   public GetRequestCoroutine(String url, HttpApiClient client, MessageHandler delegate, Continuation continuation) {
      super(2, continuation);
      this.url = url;
      this.client = client;
      this.delegate = delegate;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each continuation gets its own instance carrying the same url, client and delegate.
      return new GetRequestCoroutine(this.url, this.client, this.delegate, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((GetRequestCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, before any request is built.
      ResultKt.throwOnFailure(result);
      MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
      Request request = RequestFactory.newJsonRequestBuilder(this.url).get().build();
      HttpApiClient client = this.client;
      // Type 0 makes the callback cast delegate to MessageHandler, sending errors to onFinalStatus
      // and successful bodies to onInitialStatus.
      client.execute3(request, new DispatchCallback(client, this.delegate, 0));
      return Unit.INSTANCE;
   }
}
