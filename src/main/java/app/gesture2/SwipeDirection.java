/*
 * Lists four swipe directions plus a NOT_DETECTED constant; the private constructor adds no state.
 */
package app.gesture2;

public enum SwipeDirection {
   NOT_DETECTED,
   UP,
   DOWN,
   LEFT,
   RIGHT;

   private SwipeDirection() {
   }
}
