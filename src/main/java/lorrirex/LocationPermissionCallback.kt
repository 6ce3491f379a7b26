package lorrirex

import com.dalsatix.activities.lorrirex.LorriRexFragment
import app.data.LocateState
import location.ResultCallback

class LocationPermissionCallback(private val fragment: LorriRexFragment) :
    ResultCallback {
    override fun onResult(locationPermissions: LocateState) {
        // With no location permission, the permission dialog is shown instead of a lookup; any
        // other state refreshes the location.
        if (locationPermissions == LocateState.NONE) {
            fragment.locationRequestManager
                .showPermissionDialog(fragment.requireContext())
        } else {
            fragment.refreshLocation(true)
        }
    }
}
