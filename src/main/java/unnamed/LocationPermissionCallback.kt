/*
 * Acts on the result of a location permission request. Fine access runs the supplied callback,
 * while coarse or any other result only shows a toast on the manager's activity.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import com.dalsatix.locations.LocationRequestManager
import com.dalsatix.util.showDefaultToast

class LocationPermissionCallback(
    val fineCallback: LocationRequestManager.RequireLocationPermissionCallback,
    val manager: LocationRequestManager
): LocationRequestManager.RequestLocationPermissionCallback {
    override fun exec(permissions: LocationPermissions) {
        when(permissions) {
            LocationPermissions.FINE ->
                fineCallback.exec()
            // If the manager has no activity, the toast is skipped without any other effect.
            LocationPermissions.COARSE ->
                manager.activity?.showDefaultToast(R.string.track_with_approximate_location)
            else ->
                manager.activity?.showDefaultToast(R.string.track_without_location)
        }
    }
}
