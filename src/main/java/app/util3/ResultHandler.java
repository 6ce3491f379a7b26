/*
 * Handler for parsed responses; validate returns zero to accept a value.
 */
package app.util3;

public interface ResultHandler {
   void onEmpty(Integer code, Integer errorCode);

   void onResult(int code, String body, Object value);

   int validate(Object value);
}
