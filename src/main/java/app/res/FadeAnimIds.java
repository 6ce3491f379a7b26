/*
 * Holds two static int identifiers, one for fading in and one for fading out; the class cannot be
 * instantiated.
 */
package app.res;

public final class FadeAnimIds {
   public static int onesignal_fade_in = 2130772019;
   public static int onesignal_fade_out = 2130772020;

   private FadeAnimIds() {}
}
