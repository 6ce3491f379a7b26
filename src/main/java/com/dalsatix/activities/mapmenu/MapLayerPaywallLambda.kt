/*
 * Shows the PremiumLayer paywall on a true signal, then clears the flag so a redelivered value
 * doesn't reopen it.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.paywall.PaywallTriggerSource

class MapLayerPaywallLambda(val fragment: MapLayerDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.app.mainActivity.showPaywall(PaywallTriggerSource.PremiumLayer)
            fragment.getLayerViewModel().showPaywallLiveData.value = false
        }
    }
}
