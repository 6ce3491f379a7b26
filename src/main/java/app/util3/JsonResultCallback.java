/*
 * Response callback that parses a successful JSON body into valueType and checks it before
 * delivery. Errors go straight to onEmpty. A parsed value reaches onResult only when
 * handler.validate returns zero.
 */
package app.util3;

import kotlin.Unit;

import network.ResponseCallback;

public final class JsonResultCallback implements ResponseCallback {
   public final HttpApiClient client;
   public final ResultHandler handler;
   public final Class valueType;

   public JsonResultCallback(HttpApiClient client, ResultHandler handler, Class valueType) {
      this.client = client;
      this.handler = handler;
      this.valueType = valueType;
   }

   @Override
   public final Object onResponse(Object code, Object body, Object errorCode) {
      Integer responseCode = (Integer)code;
      String responseBody = (String)body;
      Integer responseErrorCode = (Integer)errorCode;
      boolean isError = HttpApiClient.isErrorResponse(responseCode, responseErrorCode);
      ResultHandler handler = this.handler;
      if(isError) {
         handler.onEmpty(responseCode, responseErrorCode);
      } else if(responseCode != null && responseBody != null) {
         HttpApiClient client = this.client;
         Object value;
         try {
            // A mapper IOException is rethrown unchecked, so neither onResult nor onEmpty runs.
            value = client.mapper.readValue(responseBody, this.valueType);
         } catch (java.io.IOException e) {
            throw new RuntimeException(e);
         }
         // Any nonzero code is logged with the raw body and passed to onEmpty as the error code;
         // for example, validate returning 3 gives onEmpty(code, 3).
         int validation = handler.validate(value);
         if(validation == 0) {
            handler.onResult(responseCode, responseBody, value);
         } else {
            client.getLogger().error(responseBody);
            handler.onEmpty(responseCode, validation);
         }
      }

      return Unit.INSTANCE;
   }
}
