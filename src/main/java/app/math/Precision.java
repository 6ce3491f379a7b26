package app.math;

/**
 * Holds only a constant; the log in its static block is pure, so loading the class changes nothing
 * else.
 */
public abstract class Precision {
   public static final int INITIALIZED;

   static {
      INITIALIZED = 0;
      // The result is not used.
      StrictMath.log(Double.MAX_VALUE);
   }
}
