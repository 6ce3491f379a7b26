/*
 * The route builder paywall counts as enabled only when the experiment's variant value equals
 * "on".
 */
package app.maneuver

import com.dalsatix.experimentation.ExperimentController
import javax.inject.Inject

class RouteBuilderPaywall @Inject constructor(
    private val experimentController: ExperimentController,
) {
    fun isEnabled() : Boolean =
        experimentController.getVariant("android-paywall-route-builder").value == "on"

}
