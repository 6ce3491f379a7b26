package app.data

import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import com.dalsatix.util.showDefaultToast
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment
import com.dalsatix.android.gaiagps.pro.R

class PermissionResultCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : ResultCallback2 {
    override fun onResult(permission: LocationPermissions) {
        // Kind 0 expects first as ActionCallback and second as LocationPermissionRequester; other
        // kinds expect LocationPermissionFragment and OnboardingActivity, and wrong types throw
        // ClassCastException here.
        when (kind) {
            0 -> {
                val onFineSelectedCallback = first as ActionCallback
                val app = (second as LocationPermissionRequester).app
                when (permission) {
                    LocationPermissions.COARSE -> app.showDefaultToast(R.string.track_with_approximate_location, false)
                    // Only FINE runs the callback; COARSE and NONE instead pass a string resource
                    // to d4_2.S.
                    LocationPermissions.FINE -> onFineSelectedCallback.execute2()
                    else -> app.showDefaultToast(R.string.track_without_location, false)
                }
            }
            else -> {
                val fragment = first as LocationPermissionFragment
                fragment.advanceOnboarding(second as OnboardingActivity)
            }
        }
    }

}
