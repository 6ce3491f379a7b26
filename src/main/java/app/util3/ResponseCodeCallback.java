/*
 * Sends an HTTP response to a ValueHandler: errors go to onInitialStatus with their body, and
 * successes go to onValue with only the status code. The type values differ only in the success
 * test: type 0 needs a non-null code, and any other type also needs a non-null body.
 */
package app.util3;

import kotlin.Unit;

import network.ResponseCallback;

public final class ResponseCodeCallback implements ResponseCallback {
   public final int type;
   public final ValueHandler handler;

   public ResponseCodeCallback(HttpApiClient client, ValueHandler handler, int type) {
      this.type = type;
      this.handler = handler;
   }

   @Override
   public final Object onResponse(Object code, Object body, Object errorCode) {
      int type = this.type;
      Integer responseCode = (Integer)code;
      String responseBody = (String)body;
      Integer responseErrorCode = (Integer)errorCode;
      switch(type) {
      case 0: {
         boolean isError = HttpApiClient.isErrorResponse(responseCode, responseErrorCode);
         ValueHandler handler = this.handler;
         if(isError) {
            handler.onInitialStatus(responseCode, responseBody, responseErrorCode);
         } else if(responseCode != null) {
            handler.onValue(responseCode);
         }

         return Unit.INSTANCE;
      }
      default: {
         boolean isError = HttpApiClient.isErrorResponse(responseCode, responseErrorCode);
         ValueHandler handler = this.handler;
         if(isError) {
            handler.onInitialStatus(responseCode, responseBody, responseErrorCode);
         } else if(responseCode != null && responseBody != null) {
            handler.onValue(responseCode);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
