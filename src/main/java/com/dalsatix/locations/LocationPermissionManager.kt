/*
 * Answers whether the app holds fine or coarse location permission by checking each grant against
 * the application context at call time. Nothing is cached, so results follow any change the user
 * makes in settings.
 */
package com.dalsatix.locations

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsatix.MapApplication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationPermissionManager @Inject constructor(val app: MapApplication) {
    enum class LocationPermissions {
        NONE, COARSE, FINE
    }

    fun hasFinePermissions(): Boolean =
        ContextCompat.checkSelfPermission(
            app, ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun hasCoarsePermissions(): Boolean =
        ContextCompat.checkSelfPermission(
            app, ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun hasLocationPermissions(): Boolean {
        // Either coarse or fine permission is enough
        return hasCoarsePermissions() || hasFinePermissions()
    }
}
