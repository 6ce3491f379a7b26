/*
 * Holds two mutable static ints named for location permission strings. The class cannot be
 * instantiated.
 */
package app.location;

public final class LocationPermissionStrings {
    public static int location_permission_name_for_title = 2131952464;
    public static int location_permission_settings_message = 2131952466;
    private LocationPermissionStrings() {
    }
}
