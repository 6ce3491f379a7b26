/*
 * Receives an error status with its body, or only a success code.
 */
package app.util3;

public interface ValueHandler {
   void onInitialStatus(Integer code, String body, Integer errorCode);

   void onValue(int code);
}
