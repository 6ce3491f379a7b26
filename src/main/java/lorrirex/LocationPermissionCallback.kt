package lorrirex

import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import location.ResultCallback

class LocationPermissionCallback(private val fragment: LorriRexFragment) :
    ResultCallback {
    override fun onResult(locationPermissions: LocationPermissions) {
        // With no location permission, the permission dialog is shown instead of a lookup; any
        // other state refreshes the location.
        if (locationPermissions == LocationPermissions.NONE) {
            fragment.locationRequestManager
                .showPermissionDialog(fragment.requireContext())
        } else {
            fragment.refreshLocation(true)
        }
    }
}
