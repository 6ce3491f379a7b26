package app.permissions

import android.content.Context
import com.dalsatix.MapApplication
import com.dalsatix.locations.LocationPermissionManager

/**
 * True when the app may read the device location for the map: coarse or fine permission is
 * granted.
 */
fun checkMapLocationPermissions(context: Context): Boolean =
    LocationPermissionManager(context.applicationContext as MapApplication).hasLocationPermissions()
