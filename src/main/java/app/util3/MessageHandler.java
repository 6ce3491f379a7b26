/*
 * Receives either failure codes or a successful response body.
 */
package app.util3;

public interface MessageHandler {
   void onFinalStatus(Integer code, Integer errorCode);

   void onInitialStatus(String body);
}
