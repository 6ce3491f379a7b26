/*
 * Routes a permission result to one of two follow-ups chosen by kind. Kind 0 treats first as an
 * ActionCallback and second as the LocationPermissionRequester. Any other kind treats first as a
 * LocationPermissionFragment and second as its OnboardingActivity. Arguments of other types fail
 * with a ClassCastException.
 */
package app.data

import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment
import com.dalsatix.android.gaiagps.pro.R

class PermissionResultCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : PermissionLevelCallback {
    override fun onResult(permission: LocateState) {
        when (kind) {
            0 -> {
                val onFineSelectedCallback = first as ActionCallback
                val app = (second as LocationPermissionRequester).app
                when (permission) {
                    // COARSE and every state other than FINE pass a string resource and the app to
                    // d4_2.S.
                    LocateState.COARSE -> d4_2.S(R.string.track_with_approximate_location,app, false)
                    LocateState.FINE -> onFineSelectedCallback.execute2()
                    else -> d4_2.S(R.string.track_without_location,app, false)
                }
            }
            else -> {
                // Onboarding advances whatever the result.
                val fragment = first as LocationPermissionFragment
                fragment.advanceOnboarding(second as OnboardingActivity)
            }
        }
    }

}
