/*
 * Table built once at class load that maps DeviceType ordinals to case numbers: Android to 1, Fire
 * to 2, Huawei to 3, and any other constant stays 0. Each assignment catches NoSuchFieldError, so
 * a missing constant leaves its slot at 0 rather than failing class initialisation.
 */
package app.user;

import com.onesignal.core.internal.device.IDeviceService.DeviceType;

// Switch table from DeviceType ordinals to case numbers.
public abstract class PlatformMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized to the number of constants, so every ordinal indexes within range.
      int[] mapping = new int[DeviceType.values().length];
      try {
         mapping[DeviceType.Android.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DeviceType.Fire.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DeviceType.Huawei.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
