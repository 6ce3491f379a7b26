/*
 * Adapts a raw HTTP response callback to one of three handler interfaces. Each branch casts the
 * code, body and error code to Integer, String and Integer. It then asks
 * HttpApiClient.isErrorResponse whether the call failed and calls the target's failure or success
 * method. Type 1 also parses the body into a JsonNode with the client's mapper before handing it
 * on. Every branch returns Unit.INSTANCE.
 */
package app.util3;

import com.fasterxml.jackson.databind.JsonNode;
import com.dalsatix.notifications.NotificationRequestListener;

import kotlin.Unit;

import network.ResponseCallback;

import okhttp3.MediaType;

/**
 * type fixes the target's interface: 0 is MessageHandler, 1 is ResultHandler, and any other
 * value is NotificationRequestListener. A mismatched target fails its cast on the first response.
 */
public final class DispatchCallback implements ResponseCallback {
   public final int type;
   public final HttpApiClient client;
   public final Object target;

   public DispatchCallback(HttpApiClient client, Object target, int type) {
      this.type = type;
      this.client = client;
      this.target = target;
   }

   @Override
   public final Object onResponse(Object code, Object body, Object errorCode) {
      int type = this.type;
      Object target = this.target;
      HttpApiClient client = this.client;
      switch(type) {
      case 0: {
         MessageHandler delegate = (MessageHandler)target;
         Integer responseCode = (Integer)code;
         String responseBody = (String)body;
         Integer responseErrorCode = (Integer)errorCode;
         MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
         client.getClass();
         // The error check runs first, so an error reaches onFinalStatus even when a body is
         // present.
         if(HttpApiClient.isErrorResponse(responseCode, responseErrorCode)) {
            delegate.onFinalStatus(responseCode, responseErrorCode);
         } else if(responseCode != null && responseBody != null) {
            delegate.onInitialStatus(responseBody);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         ResultHandler handler = (ResultHandler)target;
         Integer responseCode = (Integer)code;
         String responseBody = (String)body;
         Integer responseErrorCode = (Integer)errorCode;
         if(HttpApiClient.isErrorResponse(responseCode, responseErrorCode)) {
            handler.onEmpty(responseCode, responseErrorCode);
         } else if(responseCode != null && responseBody != null) {
            Object value;
            try {
               // A parse failure leaves as a RuntimeException wrapping the IOException, before
               // onResult runs.
               value = client.mapper.readValue(responseBody, JsonNode.class);
            } catch (java.io.IOException e) {
               throw new RuntimeException(e);
            }
            // The handler receives both the raw body and the parsed tree.
            handler.onResult(responseCode, responseBody, value);
         }

         return Unit.INSTANCE;
      }
      default: {
         NotificationRequestListener listener = (NotificationRequestListener)target;
         Integer responseCode = (Integer)code;
         String responseBody = (String)body;
         Integer responseErrorCode = (Integer)errorCode;
         MediaType mediaType = HttpApiClient.JSON_MEDIA_TYPE;
         client.getClass();
         Unit result;
         if(HttpApiClient.isErrorResponse(responseCode, responseErrorCode)) {
            // Unlike the other two branches, this failure path also forwards the body.
            listener.onRequestFailed(responseCode, responseBody, responseErrorCode);
            result = Unit.INSTANCE;
         } else {
            // Success needs only a non-null code; the body is neither checked nor forwarded.
            if(responseCode != null) {
               listener.onRequestSucceeded(responseCode);
            }

            result = Unit.INSTANCE;
         }

         return result;
      }
      }
   }
}
