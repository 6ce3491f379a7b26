/*
 * Declares a coroutine-style HTTP client with one method per verb, each taking a URL, a d_2
 * headers value and a Kotlin Continuation. Following the Kotlin suspend convention, the Object
 * result is either the HttpResponse or the coroutine suspension marker.
 */
package app.http;

import com.onesignal.core.internal.http.impl.d_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface RestClient {
   Object delete(@NotNull String url, d_2 headers, @NotNull Continuation<? super HttpResponse> continuation);

   Object get(@NotNull String url, d_2 headers, @NotNull Continuation<? super HttpResponse> continuation);

   /**
    * patch, post and put also take a JSONObject body marked not-null, while delete and get send no
    * body.
    */
   Object patch(@NotNull String url, @NotNull JSONObject body, d_2 headers, @NotNull Continuation<? super HttpResponse> continuation);

   Object post(@NotNull String url, @NotNull JSONObject body, d_2 headers, @NotNull Continuation<? super HttpResponse> continuation);

   Object put(@NotNull String url, @NotNull JSONObject body, d_2 headers, @NotNull Continuation<? super HttpResponse> continuation);
}
