package app.data

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsatix.MapApplication

/**
 * Class used to check location permissions via ContextCompat.checkSelfPermission.
 */
class LocationPermissionChecker(
    val app: MapApplication,
) {

    fun hasCoarseLocationPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            app, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Anything other than PERMISSION_GRANTED, including denial, counts as not granted.
        return permission == PackageManager.PERMISSION_GRANTED
    }

    fun hasFineLocationPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            app, Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Does this device have fine or coarse location permission?
     * @return True if so, false if not.
     */
    fun hasLocationPermission(): Boolean {
        // Coarse is checked first; either grant alone is enough, so a device holding only
        // approximate access still returns true.
        return hasCoarseLocationPermission() || hasFineLocationPermission()
    }
}
