/*
 * Bridges HTTP call outcomes to a ZendeskCallback. Built with a callback and an Extractor, an
 * instance acts as the ResponseCallback: a successful response goes through the extractor to
 * onSuccess, and anything else goes to onError. Each failure creates a fresh instance with the
 * no-argument constructor, holding either the Throwable or the failed HttpResponse, and that
 * instance answers the ApiError queries. When no extractor is given, DEFAULT_PARSER is used. When
 * the callback is null, results are dropped.
 */
package net.ixleza;

import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import ErrorReporter.DefaultExtractor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.ResponseBody;

import text.ChatConstantsKey;

/**
 * Used for bundling error information resulting from a failed network request.
 */
public final class ZendeskResponseError implements ResponseCallback, ApiError {
  public static final DefaultExtractor DEFAULT_PARSER = new DefaultExtractor();
  /**
   * These fields change meaning by role. In the callback adapter they hold the ZendeskCallback and
   * Extractor. In an error instance they hold the Throwable or the failed HttpResponse. ApiError
   * methods cast them, so calling those methods on the adapter throws ClassCastException.
   */
  public Object errorOrCallback; // Throwable or ZendeskCallback
  public Object responseOrExtractor; // HttpResponse or Extractor

  public ZendeskResponseError(ZendeskCallback callback) {
    this(callback, DEFAULT_PARSER);
  }

  public ZendeskResponseError(ZendeskCallback callback, Extractor extractor) {
    this.errorOrCallback = callback;
    this.responseOrExtractor = extractor;
  }

  public ZendeskResponseError() {
  }

  @Override
  public boolean isIoFailure() {
    // The instanceof check already yields false for null, so only an IOException makes this true.
    Throwable e = (Throwable) errorOrCallback;
    return (e != null && e instanceof IOException);
  }

  @Override
  public String contentType() {
    HttpResponse resp = (HttpResponse) responseOrExtractor;
    // Stays empty when there is no response, no error body or no media type.
    String ctString = "";
    if (resp != null) {
      ResponseBody body = resp.errorBody;
      if (body != null && body.contentType() != null) {
        ctString = body.contentType().toString();
      }
    }
    return ctString;
  }

  @Override
  public String errorMessage() {
    HttpResponse resp = (HttpResponse) responseOrExtractor;
    Throwable error = (Throwable) errorOrCallback;
    // A throwable's message wins. Otherwise the raw reason phrase is used, or the status code when
    // the phrase is blank, so a 404 with no phrase gives "404". With neither a throwable nor a
    // response, the result is an empty string.
    if (error != null) {
      return error.getMessage();
    } else {
      StringBuilder builder = new StringBuilder();
      if (resp != null) {
        if (ChatConstantsKey.hasText(resp.raw.message())) {
          builder.append(resp.raw.message());
        } else {
          builder.append(resp.raw.code());
        }
      }
      return builder.toString();
    }
  }

  @Override
  public boolean isHttpError() {
    Throwable e = (Throwable) errorOrCallback;
    // A failure caused by an exception is never reported as an HTTP error.
    if (e != null) {
      return false;
    } else {
      HttpResponse resp = (HttpResponse) responseOrExtractor;
      return (resp != null && !resp.raw.isSuccessful());
    }
  }

  @Override
  public String bodyText() {
    HttpResponse resp = (HttpResponse) responseOrExtractor;
    if (resp != null) {
      ResponseBody body = resp.errorBody;
      if (body != null) {
        try {
          // bytes reads the whole body. A read failure yields an empty string, and the
          // AssertionError covers a charset that the Java platform must always provide.
          return new String(body.bytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
          throw new AssertionError("UTF-8 must be supported");
        } catch (IOException e) {
          return "";
        }
      }
    }
    return "";
  }

  @Override
  public int getStatus() {
    HttpResponse resp = (HttpResponse) responseOrExtractor;
    // Returns -1 when there is no response, which is the case for exception-based failures.
    return resp != null ? resp.raw.code() : -1;
  }

  @Override
  public String getUrl() {
    HttpResponse resp = (HttpResponse) responseOrExtractor;
    // Each step of the chain is checked, so any missing link returns an empty string instead of
    // throwing.
    if (resp == null || resp.raw.request() == null || resp.raw.request().url() == null) {
      return "";
    } else {
      return resp.raw.request().url().toString();
    }
  }

  @Override
  public void onFailure(HttpCall call, Throwable t) {
    // In the adapter role this field holds the callback.
    ZendeskCallback cb = (ZendeskCallback) errorOrCallback;
    if (cb != null) {
      // The error travels in a new instance, which leaves this adapter's callback and extractor
      // untouched.
      ZendeskResponseError error = new ZendeskResponseError();
      error.errorOrCallback = t;
      cb.onError(error);
    }
  }

  @Override
  public void onResponse(HttpCall call, HttpResponse response) {
    ZendeskCallback cb = (ZendeskCallback) errorOrCallback;
    if (cb != null) {
      // isSuccessful means a status code from 200 to 299; for example, 204 goes to onSuccess and
      // 304 goes to onError.
      if (response.raw.isSuccessful()) {
        cb.onSuccess(((Extractor)responseOrExtractor).extract(response.body));
      } else {
        ZendeskResponseError error = new ZendeskResponseError();
        // errorOrCallback stays null in this error instance, so isHttpError returns true and
        // errorMessage falls back to the reason phrase or the status code.
        error.responseOrExtractor = response;
        cb.onError(error);
      }
    }
  }
}
