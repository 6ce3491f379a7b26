/*
 * Applies one of three UI outcomes to a MapInfoFragment, chosen by kind: 0 opens the premium-layer
 * paywall, 1 hides the add button and shows a "layer added" toast, and any other value shows the
 * add button.
 */
package app.legends

import android.view.View
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.android.gaiagps.pro.R

class LegendLayerAction(private val kind: Int, private val fragment: MapInfoFragment) {

    /**
     * This touches views, so LegendSourcesLoader calls it on the fragment's main dispatcher.
     */
    suspend fun invoke() {
        when (kind) {
            0 -> fragment.app.mainActivity.showPaywall(PaywallTriggerSource.PremiumLayer)
            1 -> {
                fragment.binding.addButton.visibility = View.GONE
                UIUtils.showDefaultToast(fragment.binding.addButton.context, R.string.layer_added)
            }
            else -> {
                fragment.binding.addButton.visibility = View.VISIBLE
                fragment.binding.addButton.setOnClickListener {
                }
            }
        }
    }
}
