/*
 * Static pass-throughs to LocationManager for the GNSS hardware model, GNSS hardware year and
 * whether location is enabled. @DoNotInline keeps each newer-API call in its own method rather
 * than inlined into callers.
 */
package unnamed;

import android.location.LocationManager;

import androidx.annotation.DoNotInline;

public abstract class LocationManagerCalls {
    @DoNotInline
    public static String getGnssHardwareModelName(LocationManager locationManager) {
        return locationManager.getGnssHardwareModelName();
    }

    @DoNotInline
    public static int getGnssYearOfHardware(LocationManager locationManager) {
        return locationManager.getGnssYearOfHardware();
    }

    @DoNotInline
    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }
}
