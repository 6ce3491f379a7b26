/*
 * Static int identifiers for the permission-unavailable title, message and open-settings option;
 * the private constructor prevents instances.
 */
package app.res;

public final class PermissionStringIds {
   public static int permission_not_available_message = 2131952928;
   public static int permission_not_available_open_settings_option = 2131952929;
   public static int permission_not_available_title = 2131952930;

   private PermissionStringIds() {}
}
