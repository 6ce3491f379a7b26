/*
 * Receives the outcome of a location permission request for a LorriRexFragment. With no permission
 * granted it opens the Android settings prompt; otherwise it refreshes the fragment's location
 * with true.
 */
package lorrirex

import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import com.dalsatix.locations.LocationRequestManager

class LocationPermissionCallback(private val fragment: LorriRexFragment) :
    LocationRequestManager.RequestLocationPermissionCallback {
    override fun exec(locationPermissions: LocationPermissions) {
        if (locationPermissions == LocationPermissions.NONE) {
            fragment.locationRequestManager
                .showAndroidSettingsPrompt(fragment.requireContext())
        } else {
            fragment.refreshLocation(true)
        }
    }
}
