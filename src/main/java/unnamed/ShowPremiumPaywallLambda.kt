/*
 * When invoked, asks the app's main activity to show the paywall with the premium layer trigger
 * source.
 */
package unnamed

import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.paywall.PaywallTriggerSource

class ShowPremiumPaywallLambda(private val mapInfoFragment: MapInfoFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        mapInfoFragment.app.mainActivity.showPaywall(PaywallTriggerSource.PremiumLayer)
    }
}
