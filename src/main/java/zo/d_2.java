/*
 * Holds one shared kp.c_2 built from the name java.lang.Class.
 */
package zo;

public abstract class d_2 {
    public static final kp.c_2 a = new kp.c_2("java.lang.Class");
}
