package unnamed

import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import com.dalsatix.locations.LocationRequestManager

/**
 * The onboarding location page's answer to the location permission request: whatever was
 * granted, onboarding ends there (kind 1, its only use).
 */
class FinishOnboardingPermissionCallback(
    private val activity: OnboardingActivity,
    private val kind: Int,
) : LocationRequestManager.RequestLocationPermissionCallback {
    override fun exec(locationPermissions: LocationPermissions) {
        activity.finishOnboarding()
    }
}
